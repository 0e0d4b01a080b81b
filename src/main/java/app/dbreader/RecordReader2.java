/*
 * Reads the body of one record into the given header object.
 */
package app.dbreader;

import java.io.IOException;

public interface RecordReader2 extends ByteSource {

    void readRecord(RecordHeader header) throws IOException;
}
