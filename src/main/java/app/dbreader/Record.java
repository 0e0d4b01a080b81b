/*
 * A database record as seen by readers. It gives access to its category holder, the database and
 * record headers, and its index, offset, length, id and raw data.
 */
package app.dbreader;

public interface Record extends ObjectHolder {
    CategoryHolder getCategoryHolder();

    Database getDbInfo();

    PdbHeader getHeader();

    RecordHeader getRecordHeader();

    int getRecordLength();

    int getRecordSize();

    int getRecordIndex();

    String getRecordId();

    int getRecordOffset();

    byte[] getRecordData();

    int getUniqueId();

    String getRecordUniqueId();

    void setRecordHeader(RecordHeader slot);

    void setRecordLength(int length);

    void setRecordIndex(int index);

    void setRecordOffset(int offset);

    void setRecordData(byte[] value);
}
