/*
 * A binary reader for records, built with or without a stream.
 */
package app.dbreader;

import java.io.DataInputStream;

public abstract class StreamRecord extends BinaryReader {
    public StreamRecord() {
        super();
    }

    public StreamRecord(DataInputStream stream) {
        super(stream);
    }
}
