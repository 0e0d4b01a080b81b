/*
 * Supplies the DataOutputStream that database output is written to. The stream is created on first
 * use from the file name, or is replaced through setOutput.
 */
package app.dbreader;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class DatabaseWriter extends PalmBase {
    private DataOutputStream output;

    public DatabaseWriter() {
        super();
    }

    public final DataOutputStream getOutput() {
        // A null file name gives an in-memory buffer whose bytes can be reached only through this
        // stream. Otherwise the named file is opened for writing, and a file that cannot be opened
        // becomes a RuntimeException.
        if (this.output == null) {
            if (this.getFileName() == null)
                this.output = new DataOutputStream(new ByteArrayOutputStream());
            else
                try {
                    this.output = new DataOutputStream(new FileOutputStream(this.getFileName()));
                } catch (FileNotFoundException e) {
                    throw new RuntimeException("File " + this.getFileName() + " not found!");
                }
        }
        return this.output;
    }

    /**
     * If called before getOutput, this stream is used and no file is opened.
     */
    public final void setOutput(DataOutputStream out) {
        this.output = out;
    }

    public final void setFileNameValue(String text) {
        this.setFileName(text); 
    }

    protected final void logLine(String text) {
        System.out.println(text);
    }
}
