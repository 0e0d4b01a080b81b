/*
 * Contract for a category table with sixteen label slots and label names of up to sixteen bytes.
 * It covers name lookup, per-slot ids, the current category and display flags.
 */
package app.dbreader;

public interface CategoryTable extends CategoryHolder {
    public static final int CATEGORY_COUNT = 16;
    public static final int CATEGORY_NAME_LENGTH = 16;

    int indexOfCategory(String cat);

    String getCategoryLabel(int category);

    byte getCategoryId(int ix);

    int getCurrentCategory();

    byte getDisplayFlags();

    String[] getCategoryNames();

    void setCategoryLabel(int ix, String cat);

    void setCategoryId(int ix, byte cid);

    void setCurrentCategory(int cat);

    void setDisplayFlags(byte flags);
}
