/*
 * Byte source that takes a path and reads a whole database from it.
 */
package app.dbreader;

public interface Opener
        extends ByteSource {

    public String createName();

    public RecordTypes readDatabase()
            throws Exception;

    public void open(String path);

}
