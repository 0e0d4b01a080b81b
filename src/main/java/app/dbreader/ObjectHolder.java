/*
 * A named object that carries an arbitrary user object and a parent holder.
 */
package app.dbreader;

public interface ObjectHolder extends Named {
    Object getUserObject();

    void setUserObject(Object userObject);

    void setParent(ObjectHolder parent);
}
