/*
 * Binary reader base for record content, passing each construction form of BinaryReader straight
 * through.
 */
package app.dbreader;

import java.io.DataInputStream;

public abstract class RecordReader
        extends BinaryReader {

    public RecordReader() {
        super();
    }

    public RecordReader(byte[] bytes) {
        super(bytes);
    }

    public RecordReader(DataInputStream s) {
        super(s);
    }

    public RecordReader(String file) {
        super(file);
    }

}
