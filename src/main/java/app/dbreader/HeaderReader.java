/*
 * Decodes the category block into a CategoryTable, read in this order from the reader's stream: an
 * unsigned short for the current category, CATEGORY_COUNT fixed-width labels, as many one-byte
 * ids, then a display flags byte.
 */
package app.dbreader;

import java.io.IOException;

public abstract class HeaderReader extends StreamRecord implements HeaderWriter {

    public void writeTo(CategoryHolder table)
            throws IOException {

        // Any other CategoryHolder throws ClassCastException.
        CategoryTable cats = (CategoryTable) table;

        int actual = this.readUnsignedShort();
        cats.setCurrentCategory(actual);
        int i = 0;


        do { // 16
            String item = this.readFixedString(CategoryTable.CATEGORY_NAME_LENGTH);
            cats.setCategoryLabel(i, item);
            i++;
        } while (i < CategoryTable.CATEGORY_COUNT);

        // The reader returns a blank label as null, so an empty first label gets the default.
        if (cats.getCategoryLabel(0) == null) {
            cats.setCategoryLabel(0, "Unfiled");
        }

        i = 0;
        do { // 16
            cats.setCategoryId(i, readByte());
            i++;
        } while (i < CategoryTable.CATEGORY_COUNT);

        cats.setDisplayFlags(this.readByte());

    }

}
