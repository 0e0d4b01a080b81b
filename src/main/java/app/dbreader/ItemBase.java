/*
 * Base for record processors whose null creator and type filters apply them to every database.
 */
package app.dbreader;

import java.io.IOException;

public abstract class ItemBase extends RecordWriter2 {

    public String getCreatorFilter() {
        return null;
    }

    public String getTypeFilter() {
        return null;
    }

    public abstract void process(Record item) throws IOException;

}
