/*
 * Holds the fields of a PDB database header and checks values as they are set: four-byte creator
 * and type codes, a name of at most 31 characters, and the record count narrowed to 16 bits.
 * writeTo copies every field into a FieldSet under a fixed key. The attributes go in twice, as a
 * number and as a bit string. A separate boolean flag is derived from the attributes only when
 * setFlagFromAttributes is called.
 */
package app.dbreader;

import app.fields.FieldSet;
import app.fields.RecordBuilderSource;
import java.util.Date;

public final class PdbHeader extends PdbObject {
    /**
     * A 16-bit attribute word that BitField16 renders as bits.
     */
    private int attributes = 0;
    private int version = 0;
    private int uniqueIdSeed = 0;
    private int modificationNumber = 0;

    /**
     * An offset of the application info block; 0 means the block is absent, see hasAppInfoArea.
     */
    private int appInfoArea = 0;
    private int sortInfoArea = 0;
    /**
     * Four-byte codes; the setters reject any other length.
     */
    private byte[] type = new byte[4];
    private byte[] creator = new byte[4];
    private int nextRecordListId = 0;
    private int numRecords = 0;
    private String name;
    /**
     * Changes only through setFlag or setFlagFromAttributes, never by setAttributes alone.
     */
    private boolean flag;
    /**
     * The fixed size reported by getHeaderSize.
     */
    public static final int HEADER_SIZE = 78;
    public static final String DATABASE_HEADER_KEY = "Database Header";
    public static final String MODIFICATION_NUMBER_KEY = "ModificationNumber";

    public PdbHeader() {
        super();
    }

    public void writeTo(RecordBuilderSource source) {
        // Each value is stored under its own key. The dates may be null, because lastBackupDate
        // and modificationDate start out null.
        FieldSet set = source.createFieldSet(DATABASE_HEADER_KEY);
        set.putString("Name", getName());
        set.putCode("Creator", getCreatorName());
        set.putCode("Type", getTypeString());
        set.putInt("Attributes", getAttributes());
        // The attributes go in a second time as a bit string under "Attributes_".
        BitField16 flags = new BitField16(getAttributes());
        set.putString("Attributes_", flags.toBinaryString());
        // Stored as a long although the field is an int.
        set.putLong("Version", getVersion());
        set.putDate("CreationDate", getCreationDate());
        set.putDate("ModificationDate", getModificationDate());
        set.putDate("LastBackupDate", getLastBackupDate());
        set.putInt(MODIFICATION_NUMBER_KEY, getModificationNumber());
        set.putInt("AppInfoArea", getAppInfoArea());
        set.putInt("SortInfoArea", getSortInfoArea());
        set.putInt("UniqueIDSeed", getUniqueIdSeed());
        set.putInt("NextRecordListID", getNextRecordListId());
        set.putInt("NumRecords", getNumRecords());
    }

    public String getCreatorString() {
        // Decodes the four bytes with the platform default charset.
        return new String(this.creator);
    }

    public int getAppInfoArea() {
        return this.appInfoArea;
    }

    public int getAttributes() {
        return this.attributes;
    }

    public Date getCreationDate() {
        return this.creationDate;
    }


    public String getCreator() {
        return this.getCreatorString();
    }

    public byte[] getCreatorBytes() {
        // Returns the stored array itself, so a change to it changes the header.
        return this.creator;
    }

    public String getCreatorName() {
        return this.getCreator();
    }

    /**
     * Returns the same field as getLastBackupDate.
     */
    public Date getLastBackupDateRaw() {
        return lastBackupDate;
    }

    public Date getLastBackupDate() {
        return lastBackupDate;
    }

    /**
     * Returns the same field as getModificationDate.
     */
    public Date getModificationDateRaw() {
        return modificationDate;
    }

    public int getHeaderSize() {
        return HEADER_SIZE;
    }

    public Date getModificationDate() {
        return modificationDate;
    }

    public int getModificationNumber() {
        return this.modificationNumber;
    }

    public String getNameRaw() {
        return this.name;
    }

    public String getName() {
        return this.name;
    }

    public int getNextRecordListId() {
        return this.nextRecordListId;
    }

    public int getNumRecords() {
        return this.numRecords;
    }

    public int getSortInfoArea() {
        return this.sortInfoArea;
    }

    public String getType() {
        return this.getTypeString();
    }

    public byte[] getTypeBytes() {
        return this.type;
    }

    public String getTypeString() {
        return new String(this.type);
    }

    public int getUniqueIdSeed() {
        return this.uniqueIdSeed;
    }

    public int getVersion() {
        return this.version;
    }

    public boolean hasAppInfoArea() {
        // Only a positive offset counts, so 0 and negative values mean no block.
        if (this.getAppInfoArea() > 0)
            return true;
        return false;
    }

    public boolean hasSortInfoArea() {
        if (this.getSortInfoArea() > 0)
            return true;
        return false;
    }

    public boolean isFlagClear() {
        return !this.flag;
    }

    public boolean isFlagSet() {
        return this.flag;
    }

    public void setAttributes(int attributes) {
        this.attributes = attributes;
    }

    public void setAppInfoArea(int atl) {
        this.appInfoArea = atl;
    }


    /**
     * sets the internal flag depending on bit 1 of the provided attributes.
     */
    public final void setFlagFromAttributes(int classBitField) {
        // Sets the flag when BitField16 reports the attributes as a subset of 1, and clears it in
        // every other case.
        BitField16 attrs = new BitField16(classBitField);
        if (attrs.isSubsetOf(1)) {
            setFlag(true);
        } else
            setFlag(false);
    }

    public void setCreationDate(Date mt2) {
        this.creationDate = mt2;
    }

    public void setCreatorBytes(byte[] cid) {
        // The length is checked before storing, and the array is kept as given rather than copied.
        if (cid.length != 4)
            throw new RuntimeException("Creator is not 4 byte long >>"
                    + new String(cid));
        this.creator = cid;
    }

    public void setCreatorText(String cid) {
        // The length is counted in characters, and the text is then encoded with the default
        // charset.
        if (cid.length() != 4)
            throw new RuntimeException("Creator is not 4 byte long >>" + cid);
        this.creator = cid.getBytes();
    }

    public void setFlag(boolean b) {
        this.flag = b;
    }

    public void setLastBackupDate(Date nbd) {
        this.lastBackupDate = nbd;
    }

    public void setModificationDate(Date mt) {
        this.modificationDate = mt;
    }

    public void setModificationNumber(int mnm) {
        this.modificationNumber = mnm;
    }

    public void setName(String name) {
        // Names longer than 31 characters throw, and a null name throws NullPointerException.
        if (name.length() > 31)
            throw new RuntimeException("Name is longer then 31 bytes");
        else
            this.name = name;
    }

    public void setNextRecordListId(int lix) {
        this.nextRecordListId = lix;
    }

    protected void setNumRecords(int value) {
        // Narrowed to a signed 16-bit value: 40000 is stored as -25536 and 65536 as 0.
        this.numRecords = (short) value;
    }


    public void setSortInfoArea(int atl) {
        this.sortInfoArea = atl;
    }

    public void setTypeBytes(byte[] tid) {
        if (tid.length != 4)
            throw new RuntimeException("Type is not 4 byte long >>"
                    + new String(tid));
        this.type = tid;
    }

    public void setType(String tid) {
        if (tid.length() != 4)
            throw new RuntimeException("Type is not 4 byte long >>" + tid);
        this.type = tid.getBytes();
    }

    public void setUniqueIdSeed(int uid) {
        this.uniqueIdSeed = uid;
    }

    public void setVersion(int v) {
        this.version = v;
    }

    /**
     * Creation defaults to the moment the header is built. A null backup date is shown by
     * HtmlReport as "-never-".
     */
    private Date creationDate = new Date();
    private Date lastBackupDate = null;
    private Date modificationDate = null;
    ;
    /**
     * Single-bit masks; 0x40 marks copy protection.
     */
    public static final int flagValue8 = 0x08;
    public static final int flagValue4 = 0x04;
    public static final int flagValue1 = 0x01;
    public static final int flagValue16 = 0x10;
    public static final int flagValue2 = 0x02;
    public static final int flagValue32 = 0x20;
    public static final int copyProtectFlag = 0x40;
}
