package app.dbreader;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Reader that fills a record header either from a stream or from a byte array.
 */
public interface RecordReader2 extends ByteSource {

    void setInput(DataInputStream input);

    void setData(byte[] data);

    void readRecord(RecordHeader header) throws IOException;
}
