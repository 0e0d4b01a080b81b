/*
 * Holds a database's category table: sixteen label slots, one byte id per slot, the selected
 * category and a display-flag byte. Labels go in through setCategoryLabel, which checks the index
 * and length and stores blank labels as null. The lookup and listing methods then skip those null
 * slots. Slot 0 is treated apart when listing and is put at the end.
 */
package app.dbreader;

import app.util.ArrayUtil;
import java.util.Vector;

public abstract class CategoryDatabase extends DatabaseRecord implements CategoryTable {
    private String[] categoryLabels;

    private int currentCategory = 0;

    /**
     * One id per label slot, indexed 0..15 with no bounds check, so an index outside that range
     * throws ArrayIndexOutOfBoundsException.
     */
    private byte[] categoryIds = new byte[CATEGORY_COUNT];

    private byte displayFlags;

    public CategoryDatabase() {
        super();
        categoryLabels = new String[CATEGORY_COUNT];
    }

    /**
     * Compares against every non-blank slot, including slot 0, and returns the first exact match.
     * With labels {null, "Work", "Home"}, "Home" gives 2, while "Misc" prints a notice and falls
     * back to 0.
     */
    public int indexOfCategory(String cat) {
        int len = this.getCategoryLabels().length;
        for (int i = 0; i < len; i++) {
            if (this.nullIfBlank(this.getCategoryLabel(i)) != null) {
                if (this.getCategoryLabel(i).equals(cat))
                    return (i);
            }
        }
        System.out.println("\nCategory " + cat + " not found; unfield assumed");
        return (0);
    }

    public String[] getCategoryLabels() {
        return categoryLabels;
    }

    /**
     * CATEGORY_COUNT itself (16) is read as the pseudo-category "All". Other indexes outside the
     * table return an error text instead of throwing.
     */
    public final String getCategoryLabel(int category) {
        if (category == CATEGORY_COUNT)
            return "All";
        if (category < 0 || category > categoryLabels.length)
            return "unknown Category Label Index: " + category;
        return categoryLabels[category];
    }

    public byte getCategoryId(int ix) {
        return categoryIds[ix];
    }

    public final int getCurrentCategory() {
        return this.currentCategory;
    }

    public final String getCurrentCategoryName() {
        // Gives the bit pattern of the current category number from BitField16, not its label.
        BitField16 bf = new BitField16(currentCategory);
        return bf.toBinaryString();
    }

    public byte getDisplayFlags() {
        return displayFlags;
    }

    /**
     * returns the used category labels sorted, with the label at index 0 last.
     */
    public String[] getCategoryNames() {
        if (this.getCategoryLabels().length == 1)
            return this.getCategoryLabels();
        Vector v = new Vector();
        // Starts at 1 so that slot 0 stays out of the sorted part.
        for (int i = 1; i < this.getCategoryLabels().length; i++) {
            if (this.nullIfBlank(this.getCategoryLabel(i)) != null)
                v.addElement(this.getCategoryLabel(i));
        }
        ArrayUtil.sort(v);
        int len = v.size();
        String[] catNames;
        // A non-null slot 0 is appended after the sorted names. With 0="Unfiled", 1="Work" and
        // 2="Home", the result is the two sorted names followed by "Unfiled".
        if (this.getCategoryLabel(0) == null) {
            catNames = new String[len];
            for (int i = 0; i < len; i++) {
                catNames[i] = (String) v.elementAt(i);
            }
            return catNames;
        } else {
            catNames = new String[len + 1];
            for (int i = 0; i < len; i++) {
                catNames[i] = (String) v.elementAt(i);
            }
            catNames[len] = this.getCategoryLabel(0);
            return catNames;
        }
    }

    public final void setCategoryLabel(int ix, String cat) {

        // Labels may have at most CATEGORY_NAME_LENGTH - 1 = 15 characters, so a 16-character
        // label throws.
        if (ix < 0 || ix >= CATEGORY_COUNT)
            throw new RuntimeException("unknown Category Label Index: " + ix);
        else if (cat != null && cat.length() > CATEGORY_NAME_LENGTH - 1)
            throw new RuntimeException("Category Label to long >"
                    + cat + "< only " + (CATEGORY_NAME_LENGTH - 1) + " bytes allowed");
        // Whitespace-only labels are stored as null, which the readers treat as an empty slot.
        categoryLabels[ix] = this.nullIfBlank(cat);
    }

    public final void setCategoryId(int ix, byte cid) {
        categoryIds[ix] = cid;
    }

    public final void setCurrentCategory(int cat) {
        currentCategory = cat;
    }

    public final void setDisplayFlags(byte flags) {
        displayFlags = flags;
    }

}
