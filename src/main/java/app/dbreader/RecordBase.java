package app.dbreader;

/**
 * Shared record state; the parent must be a Database, or the casting getters fail.
 */
public abstract class RecordBase
        extends PdbObject
        implements Record {

    private RecordHeader header;
    private int recordIndex;
    private int recordSize = 0;
    private int recordFlags = 0;
    private byte[] data;

    public final CategoryHolder getDatabase() {
        return this.getDbInfo().getWriter();
    }

    public final CategoryHolder getCategoryHolder() {
        return this.getDbInfo().getWriter();
    }

    public String getCreator() {
        return null;
    }

    public String getType() {
        return null;
    }

    /**
     * Null means this record matches any creator.
     */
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

    public final int getRecordIndex() {
        return this.recordIndex;
    }

    public abstract int getRecordSize();

    /**
     * Returns the recordSize field, not recordFlags, so the names of these getters and setters are
     * crossed.
     */
    public final int getRecordFlags() {
        return this.recordSize;
    }

    public final String getRecordId() {
        return new Integer(this.getRecordFlags()).toString();
    }

    /**
     * Returns the field set by setRecordFlags.
     */
    public final int getRecordType() {
        return this.recordFlags;
    }

    public String getTypeFilter() {
        return null;
    }

    public final byte[] getRecordData() {
        return this.data;
    }

    public int getRecordOffset() {
        return 0;
    }

    /**
     * Decodes the data bytes with the platform charset.
     */
    public final String getRecordUniqueId() {
        return new String(this.getRecordData());
    }

    public final void setRecordHeader(RecordHeader header) {
        this.header = header;
        // The header becomes owned by this record.
        header.setParent(this);
    }

    // fields for additional use
    public final void setRecordIndex(int recordIndex) {
        this.recordIndex = recordIndex;
    }

    public final void setRecordSize(int recordSize) {
        this.recordSize = recordSize;
    }

    public final void setRecordFlags(int flags) {
        this.recordFlags = flags;
    }

    public final void setRecordData(byte[] data) {
        this.data = data;
    }

}
