/*
 * Record list entry whose attributes share one byte: flag bits at the top and the category in the
 * remaining low bits, with the record data holding a three-byte unique id. getFlags packs the
 * booleans and category; setFlags unpacks them, subtracting each flag bit so the remainder becomes
 * the category. Category labels come from the owning database's category holder, which must be a
 * CategoryTable.
 */
package app.dbreader;

public class ItemRecord extends RecordBase implements WritableRecord, Record, Named {

  private boolean privateFlag = false;
  private boolean archivedFlag = false;
  private boolean deletedFlag = false;
  private boolean dirtyFlag = false;

  private int category;

  public final CategoryTable getCategoryTable() {
    return (CategoryTable) this.getCategoryHolder();
  }

  /**
   * Builds the attribute byte by adding each set flag bit and then the category.
   */
  public int getFlags() {

    int flags = 0;
    if (this.deletedFlag) {
      flags = flags + FLAG_DELETED;
    }
    if (this.archivedFlag) {
      flags = flags + FLAG_ARCHIVED;
    }
    if (this.privateFlag) {
      flags = flags + FLAG_PRIVATE;
    }
    if (this.dirtyFlag) {
      flags = flags + FLAG_DIRTY;
    }
    // Assumes the category is below 16, or it overlaps the flag bits.
    return flags + this.getCategory();
  }

  public int getCategory() {
    return this.category;
  }

  public String getCategoryLabel() {
    return this.getCategoryTable().getCategoryLabel(this.category);
  }

  /**
   * Each list entry takes 8 bytes; DatabaseReader2 uses this size to find the end of the record
   * list.
   */
  public int getRecordSize() {
    return 0x8;
  }

  /**
   * Bytes 01 02 03 give 65536 + 512 + 3 = 66051; each byte is masked so values above 127 do not
   * turn negative.
   */
  public int getUniqueId() {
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
    this.setFlags(attributes & 0xFF);
  }

  /**
   * A set bit turns its flag on; a clear bit leaves the flag as it was, so this only ever adds
   * flags.
   */
  public void setFlags(int flags) {

    // attribute bits: deleted, dirty, archived, private; the rest is the category
    if ((flags & FLAG_DELETED) > 0) {
      this.setDeleted(true);
      flags = flags - FLAG_DELETED;
    } // Delete
    if ((flags & FLAG_PRIVATE) > 0) {
      this.setPrivate(true);
      flags = flags - FLAG_PRIVATE;
    } // Private
    if ((flags & FLAG_ARCHIVED) > 0) {
      this.setArchived(true);
      flags = flags - FLAG_ARCHIVED;
    } // Archived
    if ((flags & FLAG_DIRTY) > 0) {
      this.setDirty(true);
      flags = flags - FLAG_DIRTY;
    } // Dirty

    // Whatever remains after the four flag bits are removed is taken as the category.
    this.category = flags;

  }

  public void setCategory(int category) {
    this.category = category;
  }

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
   * Stores the low 24 bits big-endian, the inverse of getUniqueId: 66051 gives 01 02 03; higher
   * bits are dropped.
   */
  public void setUniqueId(int uniqueId) {
    byte[] recordData = new byte[3];
    recordData[0] = (byte) (0xFF & (uniqueId >> 16));
    recordData[1] = (byte) (0xFF & (uniqueId >> 8));
    recordData[2] = (byte) (0xFF & (uniqueId >> 0));
    this.setRecordData(recordData);
  }
}
