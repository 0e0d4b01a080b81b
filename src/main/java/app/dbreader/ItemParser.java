/*
 * Byte source that fills one record from the next list entry.
 */
package app.dbreader;

import java.io.IOException;

public interface ItemParser
        extends ByteSource {

    public abstract void parseRecord(Record sc)
            throws IOException;

}
