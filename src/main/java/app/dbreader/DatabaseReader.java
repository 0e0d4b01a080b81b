/*
 * Reads a database from a DataInputStream. The stream is either injected as bytes or a stream, or
 * opened lazily from the file name held by PalmBase. Subclasses state their own creator and type.
 */
package app.dbreader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

public abstract class DatabaseReader extends PalmBase implements ByteSource {
    private DataInputStream stream;

    public DatabaseReader() {
        super();
    }

    public DatabaseReader(String fileName) {
        super(fileName);
    }

    public final DataInputStream getStream() {
        // Opens the file only when no stream was supplied, so calling setBytes or setStream before
        // the first getStream wins over the file name. A missing or unreadable file fails before
        // any open is tried.
        if (this.stream == null)
            try {
                File file = new File(this.getFileName());
                if (!file.exists())
                    throw new RuntimeException("File: " + this.getFileName() + " not found !");
                if (!file.canRead())
                    throw new RuntimeException("File: " + this.getFileName() + " is not readable !");
                this.stream = new DataInputStream(new FileInputStream(this.getFileName()));
            } catch (Exception e) {
                // Every failure, including the two RuntimeExceptions above, is rethrown as a new
                // RuntimeException that carries only the message.
                throw new RuntimeException(e.getMessage());
            }
        return this.stream;
    }

    /**
     * Wraps the array in an in-memory stream and replaces any stream already held.
     */
    public final void setBytes(byte[] source) {
        this.setStream(new DataInputStream(new ByteArrayInputStream(source)));
    }

    public final void setStream(DataInputStream stream) {
        this.stream = stream;
    }

    public abstract String getCreator();

    public abstract String getType();

    /**
     * A handler's filters are its own creator and type.
     */
    public String getCreatorFilter() {
        return this.getCreator();
    }

    public String getTypeFilter() {
        return this.getType();
    }
}
