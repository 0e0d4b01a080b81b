/*
 * Adds helpers to the inherited writer that put fields onto its output stream in big-endian order:
 * bytes, shorts, ints, zero-terminated and fixed-width strings, and packed dates and times. Dates
 * share one 16-bit packing, and a null date becomes all one-bits.
 */
package app.dbreader;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public abstract class RecordWriter2 extends DatabaseWriter
{
  // packs the date as (year - 1904) << 9 | month << 5 | day
  protected final short toPalmDateShort(Date date)
  {
    // A null date returns -1, whose sixteen one-bits match the 65535 the writers put out for null.
    if (date != null) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      // The month is zero-based, so one is added: 15 March 2004 packs to
      // (100 << 9) | (3 << 5) | 15 = 51311.
      int datePacked = cal.get(Calendar.MONTH) + 1 << 5 | cal.get(Calendar.DAY_OF_MONTH);
      // The year offset takes the top seven bits; an offset of 128 or more spills past 16 bits,
      // and the short cast drops it.
      datePacked |= cal.get(Calendar.YEAR) - PALM_EPOCH_YEAR << 9;
      return (short)datePacked;
    }
    return -1;
  }

  protected final int toPalmTime(int minutes)
    throws IOException
  {
    // Hours go in the high byte and minutes in the low byte: 615 minutes gives (10 << 8) | 15 =
    // 2575.
    int timePacked = minutes / 60 << 8 | minutes % 60;
    return timePacked;
  }

  protected final void writeSingleByte(byte bValue) throws IOException {
    // Writes the byte through a one-element array, with the same effect as writeByte.
    getOutput().write(new byte[] { bValue });
  }

  protected final void writeByte(int n) throws IOException {
    getOutput().writeByte(n);
  }

  protected final void writeBytes(byte[] bytes) throws IOException {
    getOutput().write(bytes);
  }

  protected final void writeZeros(int count) throws IOException {
    // A negative count throws NegativeArraySizeException before anything is written.
    getOutput().write(new byte[count]);
  }

  protected final void writeString(String string) throws IOException {
    // Null and empty strings both write just the single zero terminator.
    if ((string == null) || (string.length() == 0)) {
      getOutput().writeByte(0);
    } else {
      // DataOutputStream.writeBytes keeps only the low eight bits of each char, so each char
      // becomes one byte.
      getOutput().writeBytes(string);
      getOutput().writeByte(0);
    }
  }

  /**
   * Pads with zero bytes to fillLength; a string longer than fillLength is cut to that length.
   */
  public final void writeFixedString(String string, int fillLength)
    throws IOException
  {
    if ((string != null) && (string.length() != 0)) {
      if (string.length() > fillLength)
        string = string.substring(0, fillLength);
      getOutput().writeBytes(string);
      int padding = fillLength - string.length();
      getOutput().write(new byte[padding]);
    } else {
      getOutput().write(new byte[fillLength]);
    }
  }

  private final void writeDate(DataOutputStream out, Date date)
    throws IOException
  {
    if (date != null) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      int datePacked = cal.get(Calendar.MONTH) + 1 << 5 | cal.get(Calendar.DAY_OF_MONTH);
      datePacked |= cal.get(Calendar.YEAR) - PALM_EPOCH_YEAR << 9;
      out.writeShort(datePacked);
    } else {
      // 65535 becomes the same two 0xFF bytes that toPalmDateShort returns as -1.
      out.writeShort(65535);
    }
  }

  protected final void writeShortValue(int sValue) throws IOException {
    // writeShort keeps only the low 16 bits of the int.
    getOutput().writeShort(sValue);
  }

  private final void writeShortTo(DataOutputStream out, int sValue) throws IOException {
    out.writeShort(sValue);
  }

  private final void writeIntTo(DataOutputStream out, int value) throws IOException
  {
    out.writeInt(value);
  }
  private final void writeByteTo(DataOutputStream out, int value) throws IOException {
    out.writeByte(value);
  }

  protected final void writeShortField(int sValue) throws IOException {
    getOutput().writeShort(sValue);
  }

  public final void writeDateShort(Date date) throws IOException {
    // Uses the same packing as toPalmDateShort but writes the value straight to the output stream.
    if (date != null) {
      Calendar cal = Calendar.getInstance();
      cal.setTime(date);
      int datePacked = cal.get(Calendar.MONTH) + 1 << 5 | cal.get(Calendar.DAY_OF_MONTH);
      datePacked |= cal.get(Calendar.YEAR) - PALM_EPOCH_YEAR << 9;
      getOutput().writeShort(datePacked);
    } else {
      getOutput().writeShort(65535);
    }
  }

  public final void writeInt(int val) throws IOException {
    getOutput().writeInt(val);
  }

  public final void writeDateInt(Date date) throws IOException
  {
    // A null date writes four 0xFF bytes; any other date goes through toPalmDate first.
    int val = -1;
    if (date != null)
      val = toPalmDate(date);
    writeInt(val);
  }

  protected final void writeByteField(int value) throws IOException {
    getOutput().writeByte(value);
  }
}
