/*
 * Binary reader base for record list entries; subclasses implement parseRecord. All four name
 * getters return null, so a registered subclass falls under the bare role key unless it overrides
 * them.
 */
package app.dbreader;

import java.io.DataInputStream;
import java.io.IOException;

public abstract class ItemReader
        extends BinaryReader {

    public ItemReader() {
        super();
    }

    public ItemReader(DataInputStream s) {
        super(s);
    }

    public String getCreator() {
        return null;
    }

    public String getType() {
        return null;
    }

    public String getCreatorFilter() {
        return null;
    }

    public String getTypeFilter() {
        return null;
    }

    abstract void parseRecord(Record sc)
            throws IOException;

}
