/*
 * Base for database objects. It holds a user object and a parent link, and uses the subclass's
 * creator and type as its filters. nullIfBlank turns empty text into null.
 */
package app.dbreader;

public abstract class PdbObject implements ObjectHolder, Named {
    private Object userObject;
    private ObjectHolder parent;

    public PdbObject() {
    }

    public abstract String getCreator();

    /**
     * A handler's filters are its own creator and type.
     */
    public String getCreatorFilter() {
        return this.getCreator();
    }

    /**
     * Stays null until setParent is called.
     */
    public final ObjectHolder getParent() {
        return this.parent;
    }

    public final Object getUserObject() {
        return userObject;
    }

    public abstract String getType();

    public String getTypeFilter() {
        return this.getType();
    }

    protected String nullIfBlank(String text) {
        // Returns null for null or whitespace-only text and otherwise the untrimmed original, so "
        // A " stays " A ".
        String tmp = text;
        if (tmp == null)
            return tmp;
        if (tmp.trim().length() == 0)
            return null;
        return tmp;
    }

    /**
     * registers the implementing class at the database
     */
    public final void registerClass() {
        // Registers the runtime class, so a subclass registers itself and not PdbObject.
        Database.registerHandler(getClass());
    }

    public final void setParent(ObjectHolder parent) {
        this.parent = parent;
    }

    public final void setUserObject(Object userData) {
        this.userObject = userData;
    }
}
