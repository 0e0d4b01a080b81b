/*
 * A parser that fills a writable record from its input.
 */
package app.dbreader;

import java.io.IOException;

public interface RecordWriter extends ItemParser {
    void write(WritableRecord record) throws IOException;
}
