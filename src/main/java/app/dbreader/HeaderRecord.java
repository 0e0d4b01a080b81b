package app.dbreader;

import java.io.DataInputStream;
import java.io.IOException;

public final class HeaderRecord extends BinaryReader
{
  public HeaderRecord()
  {
  }

  public HeaderRecord(DataInputStream in)
  {
    super(in);
  }

  public String getCreator() {
    return null;
  }

  public String getType() {
    return null;
  }

  /**
   * Reads the fixed header fields in file order, so the order of these calls must not change.
   */
  public void writeFields(PdbHeader head) throws IOException {
    head.setName(readFixedString(32));

    head.setAttributes(readShort());
    head.setVersion(readShort());

    head.setCreationDate(readShortDate());

    head.setModificationDate(readShortDate());
    head.setBackupDate(readShortDate());

    head.setModificationNumber(readInt());

    head.setAppInfoOffset(readInt());
    head.setSortInfoOffset(readInt());

    byte[] tp = readBytes(4);
    head.setType(tp);

    byte[] cr = readBytes(4);
    head.setCreator(cr);

    head.setUniqueIdSeed(readInt());
    head.setNextRecordListId(readInt());

    head.setRecordCount(readShort());
  }
}
