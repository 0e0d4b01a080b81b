/*
 * Receives record headers one at a time from a stream writer.
 */
package app.dbreader;

import java.io.IOException;

public interface HeaderSink extends StreamWriter {
    void handleHeader(RecordHeader slot) throws IOException ;
}
