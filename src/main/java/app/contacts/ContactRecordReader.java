/*
 * Decodes one contact record from a sequential binary stream into a Contact. readRecord first
 * unpacks nibble-packed type codes for the phones, chat entries and addresses, then reads two
 * 32-bit presence masks and a rank byte, and then reads a trimmed string, date or block only for
 * each field whose bit is set. The stream carries no field tags, so the bit walk must follow the
 * stored order exactly; any reordering shifts every later field.
 */
package app.contacts;

import app.dbreader.RecordHeader;
import app.dbreader.RecordReader;
import app.dbreader.RecordReader2;

import java.io.IOException;

public class ContactRecordReader extends RecordReader
  implements RecordReader2, LabelConstants
{
  public final String getCreator()
  {
    return "PAdd";
  }

  public final String getType() {
    return "DATA";
  }

  /**
   * Deleted records are not read any further.
   */
  public final void readRecord(RecordHeader head) throws IOException
  {
    // The header must be a Contact; any other RecordHeader throws ClassCastException.
    Contact contact = (Contact)head;
    if (!contact.isRecordDeleted()) {
      // Seven 4-bit phone types come from the low end, and the eighth nibble plus one is the
      // count: 0x20000010 gives types 0,1,0,0,0,0,0 and count 3.
      int phones = readInt();
      for (int i = 0; i < 7; i++) {
        contact.setPhoneType(i, phones & 0xF);
        phones = phones >>> 4;
      }
      contact.setCount((phones & 0xF) + 1);
      // Only the low three nibbles are used, one chat type each.
      int chatTypes = readShort();
      for (int i = 0; i < 3; i++) {
        contact.setChatType(i, chatTypes & 0xF);
        chatTypes = chatTypes >>> 4;
      }
      int addressType = readShort();
      for (int i = 0; i < 2; i++) {
        contact.setAddressType(i, addressType & 0xF);
        addressType = addressType >>> 4;
      }

      // Both masks are read before the rank byte, and every later read depends on this order.
      int fieldMask = readInt();

      int customFieldMask = readInt();

      // fieldMask bits from the low end: 0 email, 1 email2, 2 name, 3 notes, 4 to 10 phones, 11
      // and 12 addresses, 13 nickname, 14 to 22 other fields, 23 to 27 the first chat entry.
      int flelistByte = fieldMask;
      contact.setRank(readByte());
      if ((flelistByte & 0x1) == 1) {
        contact.setEmail(readTrimmedString());
      }
      flelistByte >>>= 1;
      if ((flelistByte & 0x1) == 1) {
        contact.setEmail2(readTrimmedString());
      }
      flelistByte >>>= 1;
      if ((flelistByte & 0x1) == 1) {
        contact.setName(readTrimmedString());
      }
      flelistByte >>>= 1;
      if ((flelistByte & 0x1) == 1) {
        contact.setNotes(readTrimmedString());
      }
      flelistByte >>>= 1;
      for (int i = 0; i < 7; i++) {
        if ((flelistByte & 0x1) == 1)
        {
          contact.setPhoneNumber(i, readTrimmedString());
        }
        flelistByte >>>= 1;
      }
      for (int i = 0; i < 2; i++) {
        if ((flelistByte & 0x1) == 1) {
          contact.setAddressValue(i, readTrimmedString());
        }
        flelistByte >>>= 1;
      }
      if ((flelistByte & 0x1) == 1)
        contact.setNickname(readTrimmedString());
      flelistByte >>>= 1;
      for (int i = 0; i < 9; i++) {
        if ((flelistByte & 0x1) == 1) {
          contact.setOtherField(i, readTrimmedString());
        }
        flelistByte >>>= 1;
      }
      for (int i = 0; i < 3; i++) {
        // from the second chat entry on, the flags come from the second mask
        if (i == 1) {
          // Bits 28 to 31 of the first mask are never read; customFieldMask bits 0 to 4 serve chat
          // entry 1 and bits 5 to 9 chat entry 2.
          flelistByte = customFieldMask;
        }
        if ((flelistByte & 0x1) == 1) {
          contact.setChatName(i, readTrimmedString());
        }
        flelistByte >>>= 1;
        if ((flelistByte & 0x1) == 1) {
          contact.setChatHandle(i, readTrimmedString());
        }
        flelistByte >>>= 1;
        if ((flelistByte & 0x1) == 1) {
          contact.setChatLabel(i, readTrimmedString());
        }
        flelistByte >>>= 1;
        if ((flelistByte & 0x1) == 1) {
          contact.setChatValue(i, readTrimmedString());
        }
        flelistByte >>>= 1;
        if ((flelistByte & 0x1) == 1) {
          contact.setChatUrl(i, readTrimmedString());
        }
        flelistByte >>>= 1;
      }
      // In customFieldMask, bit 10 is the address text, 11 the birthday, 12 the custom block and
      // 13 the remaining data.
      if ((flelistByte & 0x1) == 1) {
        contact.setAddress(readTrimmedString());
      }
      flelistByte >>>= 1;
      if ((flelistByte & 0x1) == 1)
        contact.setBirthday(readDate());
      flelistByte >>>= 1;
      if ((flelistByte & 0x1) == 1)
        readCustomData();
      flelistByte >>>= 1;
      if ((flelistByte & 0x1) == 1)
        readRemaining();
    }
  }

  /**
   * Skips a custom block: a 16-bit length, then that many bytes.
   */
  private void readCustomData() throws IOException
  {
    // readUnsignedShort keeps lengths of 32768 to 65535 from turning negative.
    skipBytes(readUnsignedShort());
  }
}
