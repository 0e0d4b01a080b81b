/*
 * Holds the state every record shares: its decoded header, byte length, index in the list, file
 * offset and raw list data. The parent must be a Database, since getDbInfo casts it and every
 * navigation helper goes through it. The creator filter is always null and the type filter null
 * unless overridden, so records match any database.
 */
package app.dbreader;

public abstract class RecordBase
        extends PdbObject
        implements Record {

    private RecordHeader header;
    private int recordLength;
    private int recordIndex = 0;
    private int recordOffset = 0;
    private byte[] data;

    public final CategoryHolder getCategoryHolder() {
        return this.getDbInfo().getCategoryHolder();
    }

    public String getCreator() {
        return null;
    }

    public String getType() {
        return null;
    }

    public final String getCreatorFilter() {
        return null;
    }

    // utilities
    public final Database getDbInfo() {
        return (Database) this.getParent();
    }

    public final PdbHeader getHeader() {
        return this.getDbInfo().getContext();
    }

    public final RecordHeader getRecordHeader() {
        return this.header;
    }

    public final int getRecordLength() {
        return this.recordLength;
    }

    public abstract int getRecordSize();

    public final int getRecordIndex() {
        return this.recordIndex;
    }

    /**
     * Decimal text of the index, "0" for the first record.
     */
    public final String getRecordId() {
        return new Integer(this.getRecordIndex()).toString();
    }

    public final int getRecordOffset() {
        return this.recordOffset;
    }

    public String getTypeFilter() {
        return null;
    }

    public final byte[] getRecordData() {
        return this.data;
    }

    public int getUniqueId() {
        return 0;
    }

    /**
     * Builds a string from the raw data bytes in the platform default charset; throws
     * NullPointerException if no data is set.
     */
    public final String getRecordUniqueId() {
        return new String(this.getRecordData());
    }

    /**
     * Parents the header to this record so it can reach the database; a null header throws.
     */
    public final void setRecordHeader(RecordHeader header) {
        this.header = header;
        header.setParent(this);
    }

    // fields for additional use
    public final void setRecordLength(int recordLength) {
        this.recordLength = recordLength;
    }

    public final void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }

    public final void setRecordOffset(int recordOffset) {
        this.recordOffset = recordOffset;
    }

    public final void setRecordData(byte[] data) {
        this.data = data;
    }

}
