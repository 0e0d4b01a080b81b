package app.dbreader;

/**
 * Record entry with attribute bits and category; the data holds the 3-byte unique id.
 */
public class ItemRecord extends RecordBase implements WritableRecord, Record, Named {

  private boolean privateFlag = false;
  private boolean archivedFlag = false;
  private boolean deletedFlag = false;
  private boolean dirtyFlag = false;

  // which category ?
  private int index;

  public final CategoryTable getCategoryTable() {
    return (CategoryTable) this.getDatabase();
  }

  /**
   * Sums the set bits and the category: deleted with category 3 gives 131.
   */
  public int getFlags() {

    int flags = 0;
    if (this.deletedFlag) {
      flags = flags + 128;
    }
    if (this.archivedFlag) {
      flags = flags + 64;
    }
    if (this.privateFlag) {
      flags = flags + 16;
    }
    if (this.dirtyFlag) {
      flags = flags + 32;
    }
    // Assumes the index is below 16, or it overlaps the flag bits.
    return flags + this.getIndex();
  }

  public int getIndex() {
    return this.index;
  }

  public String getCategoryLabel() {
    return this.getCategoryTable().getCategoryLabel(this.index);
  }

  public int getRecordSize() {
    return 0x8;
  }

  /**
   * Example: bytes 01 02 03 give 66051.
   */
  public int getRecordOffset() {
    // unique id: 3 bytes, big endian
    byte[] recordId = this.getRecordData();
    if (recordId.length != 3) {
      throw new RuntimeException("UniqueID must be size 3, found size" + recordId.length);
    }
    int index = 0;
    index = index + 256 * 256 * (0xFF & recordId[0]);
    index = index + 256 * (0xFF & recordId[1]);
    index = index + (0xFF & recordId[2]);

    return index;

  }

  public boolean isDeleted() {
    return this.deletedFlag;
  }

  public boolean isArchived() {
    return this.archivedFlag;
  }

  public boolean isDirty() {
    return this.dirtyFlag;
  }

  public boolean isPrivate() {
    return this.privateFlag;
  }

  public void reset() {
  }

  /**
   * The byte is taken unsigned, so 0x83 gives deleted with category 3.
   */
  public void setFlags(byte attributes) {
    this.setIndex(attributes & 0xFF);
  }

  public void setIndex(int index) {

    // attribute bits: deleted, dirty, archived, private; the rest is the category
    if ((index & 0x80) > 0) {
      this.setDeleted(true);
      index = index - 128;
    } // Delete
    if ((index & 0x10) > 0) {
      this.setPrivate(true);
      index = index - 16;
    } // Private
    if ((index & 0x40) > 0) {
      this.setArchived(true);
      index = index - 64;
    } // Archived
    if ((index & 0x20) > 0) {
      this.setDirty(true);
      index = index - 32;
    } // Dirty

    this.index = index;

  }

  public void setSize(int currPtr) {
    this.index = currPtr;
  }

  /**
   * The argument is ignored; the flag can only be switched on.
   */
  public void setDeleted(boolean delete) {
    this.deletedFlag = true;
  }

  public void setArchived(boolean archiv) {
    this.archivedFlag = true;
  }

  public void setDirty(boolean dirty) {
    this.dirtyFlag = true;
  }

  public void setPrivate(boolean priv) {
    this.privateFlag = true;
  }

  /**
   * Stores the low 24 bits as a big-endian 3-byte id; higher bits are lost.
   */
  public void setCategory(int categ) {
    byte[] recordData = new byte[3];
    recordData[0] = (byte) (0xFF & (categ >> 16));
    recordData[1] = (byte) (0xFF & (categ >> 8));
    recordData[2] = (byte) (0xFF & (categ >> 0));
    this.setRecordData(recordData);
  }
}
