/*
 * Reads a database header from a binary stream into a PdbHeader. writeFields pulls each field in
 * its fixed stored order, so the stream must be positioned at the start of the header.
 */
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

  public void writeFields(PdbHeader head) throws IOException {
    // The name fills 32 bytes; then two shorts for attributes and version, three dates, and the
    // modification number.
    head.setName(readFixedString(32));

    head.setAttributes(readShort());
    head.setVersion(readShort());

    head.setCreationDate(readDate());

    head.setModificationDate(readDate());
    head.setLastBackupDate(readDate());

    head.setModificationNumber(readInt());

    // The app-info and sort-info values, then 4 bytes each for type and creator, kept as raw
    // bytes.
    head.setAppInfoArea(readInt());
    head.setSortInfoArea(readInt());

    byte[] tp = readBytes(4);
    head.setTypeBytes(tp);

    byte[] cr = readBytes(4);
    head.setCreatorBytes(cr);

    head.setUniqueIdSeed(readInt());
    head.setNextRecordListId(readInt());

    // The record count is the last field read.
    head.setNumRecords(readShort());
  }
}
