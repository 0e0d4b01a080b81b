/*
 * A stream writer that handles one record per call.
 */
package app.dbreader;

import java.io.IOException;

public interface RecordProcessor extends StreamWriter {
    void process(Record record) throws IOException;
}
