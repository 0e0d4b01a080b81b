package app.dbreader;

/**
 * Read access to one record, its header and its database.
 */
public interface Record extends ObjectHolder {
    CategoryHolder getDatabase();

    Database getDbInfo();

    PdbHeader getHeader();

    RecordHeader getRecordHeader();

    int getRecordIndex();

    int getRecordSize();

    int getRecordFlags();

    String getRecordId();

    int getRecordType();

    byte[] getRecordData();

    int getRecordOffset();

    String getRecordUniqueId();

    void setRecordHeader(RecordHeader slot);

    void setRecordIndex(int index);

    void setRecordSize(int value);

    void setRecordFlags(int value);

    /**
     * Takes the raw record bytes.
     */
    void setRecordData(byte[] value);
}
