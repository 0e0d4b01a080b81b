/*
 * A header that owns a database's records and counts them.
 */
package app.dbreader;

public interface RecordHeader extends ObjectHolder{
    PdbHeader getHeader();
    int getRecordCount();
    void addRecord(Record rw);
}
