/*
 * Gives a named source three ways to receive its input: raw bytes, an open stream, or a file name.
 */
package app.dbreader;

import java.io.DataInputStream;

public interface ByteSource extends Named {
    void setBytes(byte[] bytes);
    void setStream(DataInputStream stream);
    void setFileName(String fileName);
}
