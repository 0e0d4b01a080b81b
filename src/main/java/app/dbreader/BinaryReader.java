/*
 * Decodes big-endian primitives, zero-terminated and fixed-width strings, and packed dates and
 * times from a DataInputStream held by the parent reader. The constructors wrap a byte array, take
 * a stream, or only record a file name, in which case the stream must be set elsewhere before any
 * read. Each protected read pulls from the shared stream and advances it, so callers must read
 * fields in the exact order they occur. The private overloads do the same on a stream passed in,
 * which lets a byte buffer be decoded without moving the main stream.
 */
package app.dbreader;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Date;

public abstract class BinaryReader
        extends DatabaseReader {

    public BinaryReader() {
        super();
    }

    public BinaryReader(byte[] bytes) {
        this(new DataInputStream(new ByteArrayInputStream(bytes)));
    }

    public BinaryReader(DataInputStream s) {
        super();
        this.setStream(s);
    }

    public BinaryReader(String file) {
        super();
        this.setFileName(file);
    }

    public int available()
            throws IOException {
        return this.getStream().available();
    }

    /**
     * Returns null for 0 and -1, which mark an unset date. Calendar.getInstance starts from the
     * current moment and set replaces only year, month and day, so the hour, minute and second of
     * the result come from when this is called. The month field is reduced by one because Calendar
     * months start at zero.
     */
    public final Date fromPalmDate(short date)
            throws IOException {
        if ((date == -1) || (date == 0)) {
            return null;
        }
        // bits: yyyyyyym mmmddddd, year counted from 1904
        Calendar c = Calendar.getInstance();
        c.set(PALM_EPOCH_YEAR + ((date & 0xFE00) >>> 9),
                ((date & 0x01E0) >>> 5) - 1,
                date & 0x001F);
        return c.getTime();
    }

    /**
     * Turns minutes since midnight into the hour in the high byte and the minute in the low byte:
     * 90 gives 1 << 8 | 30 = 0x011E. decodeTime reverses it.
     */
    protected final int encodeTime(int time)
            throws IOException {
        int hour = 0;
        int minute = 0;
        hour = time / 60;
        minute = time % 60;
        return hour << 8 | minute;
    }

    /**
     * available() on a byte-array stream counts every unread byte, so this takes the rest of the
     * buffer.
     */
    protected final byte[] readRemaining()
            throws IOException {
        return this.readBytes(this.getStream().available());
    }

    protected final byte readByte()
            throws IOException {
        return this.getStream().readByte();
    }

    private final byte readByte(DataInputStream s)
            throws IOException {
        byte[] buffer = new byte[1];
        s.read(buffer);
        return buffer[0];
    }

    protected final byte[] readBytes(int n)
            throws IOException {
        byte[] buffer = new byte[n];
        this.getStream().read(buffer);
        return buffer;
    }

    private final byte[] readBytes(DataInputStream s,
                                   int n)
            throws IOException {
        byte[] buffer = new byte[n];
        s.read(buffer);
        return buffer;
    }

    /**
     * The zero terminator is consumed but not kept; DataInputStream.readByte throws EOFException
     * if the stream ends before it. Each byte is cast straight to char.
     */
    protected final String readCString()
            throws IOException {
        StringBuffer buffer = new StringBuffer();
        byte c;
        do {
            c = this.readByte();
            if (c != '\0') {
                buffer.append((char) c);
            }
        } while (c != '\0') ;
        return buffer.toString();
    }

    /**
     * Only the bytes before the first zero are used; a buffer with no zero is taken whole.
     */
    private final String bytesToString(byte[] data)
            throws IOException {
        return this.readCString(new DataInputStream(new ByteArrayInputStream(data)));
    }

    protected final String readFixedString(int charCount)
            throws IOException {
        return this.readFixedString(this.getStream(),
                charCount);
    }

    private final String readCString(DataInputStream uc)
            throws IOException {
        StringBuffer buffer = new StringBuffer();
        int c;
        do {
            // Stops at the first zero byte or at the end of the stream, where read returns -1.
            c = uc.read();
            if (c > 0) {
                buffer.append((char) c);
            }
        } while (c > 0) ;
        return trimToNull(buffer.toString());
    }

    /**
     * Reads a whole charCount-byte field and keeps only the text before the first zero; a zero
     * length returns an empty string, not null.
     */
    private final String readFixedString(DataInputStream dis,
                                         int charCount)
            throws IOException {
        if (charCount == 0) {
            return new String();
        }
        byte[] buffer = new byte[charCount];
        dis.read(buffer);
        return this.bytesToString(buffer);
    }

    protected final String readTrimmedString()
            throws IOException {
        return trimToNull(this.readCString());
    }

    protected final Date readDate()
            throws IOException {
        return this.fromPalmDate(this.getStream().readInt());
    }

    protected final int readInt(DataInputStream dis)
            throws IOException {
        return dis.readInt();
    }

    protected final short readShort()
            throws IOException {
        return this.getStream().readShort();
    }

    protected final void skipBytes(int n)
            throws IOException {
        this.getStream().skipBytes(n);
    }

    protected final int readInt()
            throws IOException {
        return this.getStream().readInt();
    }

    protected final int readIntFrom(DataInputStream dis)
            throws IOException {
        return dis.readInt();
    }

    /**
     * Returns the byte sign-extended to an int in -128..127, unlike readUnsignedByte.
     */
    protected final int readByteValue()
            throws IOException {
        return this.readByteValue(this.getStream());
    }

    protected final int readByteValue(DataInputStream dis)
            throws IOException {
        return this.readByte(dis);
    }

    protected final String readPaddedString(int max)
            throws IOException {
        return this.readPaddedString(this.getStream(),
                max);
    }

    protected final String readPaddedString(DataInputStream dis,
                                            int max)
            throws IOException {
        if (max == 0) { // equal to empty string
            return new String();
        }

        // The whole max-byte field is read first, so the stream ends up after the padding whatever
        // the text length.
        byte[] buffer = new byte[max];
        dis.read(buffer);

        // take whole buffer if byte[max-1] != 0x0, else read until 0x0.
        if (buffer[max - 1] == '\0') {
            return this.bytesToString(buffer);
        } else {
            // new String(byte[]) decodes with the platform default charset, while the
            // zero-terminated path maps each byte to one char.
            return new String(buffer);
        }
    }

    protected final int readUnsignedShort()
            throws IOException {
        return this.readUnsignedShort(this.getStream());
    }

    /**
     * DataInputStream.readShort sign-extends, so masking restores the unsigned value: bytes FF FF
     * give -1 and then 65535.
     */
    private final int readUnsignedShort(DataInputStream dis)
            throws IOException {
        int result = dis.readShort();
        if (result < 0) {
            result = result & 0xffff;
        }
        return result;
    }

    /**
     * Reads a two-byte packed date; fromPalmDate gives its layout and the null cases.
     */
    protected final Date readShortDate()
            throws IOException {
        return this.fromPalmDate(this.getStream().readShort());
    }

    protected final int readPositiveInt()
            throws IOException {
        return this.readPositiveInt(this.getStream());
    }

    /**
     * A negative int has Integer.MAX_VALUE added, so -1 becomes 2147483646.
     */
    private final int readPositiveInt(DataInputStream dis)
            throws IOException {
        int result = dis.readInt();
        if (result < 0) {
            result = result + Integer.MAX_VALUE;
        }
        return result;
    }

    protected final Date readDateTime()
            throws IOException {
        return this.fromPalmDate(this.getStream().readInt());
    }

    protected final int readUnsignedByte()
            throws IOException {
        return this.readUnsignedByte(this.getStream());
    }

    /**
     * A signed byte is moved into 0..255 by adding 256: 0xF0 is read as -16 and returned as 240.
     */
    private final int readUnsignedByte(DataInputStream dis)
            throws IOException {
        int result = this.readByte(dis);
        if (result < 0) {
            result = result + 256;
        }
        return result;
    }

    /**
     * A word here is two bytes read as unsigned, 0 to 65535.
     */
    protected final int readWord()
            throws IOException {
        return this.readUnsignedShort();
    }

    protected final int readShort(DataInputStream dis)
            throws IOException {
        return dis.readShort();
    }

    /**
     * Unpacks the hour from the high byte and the minute from the low byte and returns minutes
     * since midnight: 0x011E gives 1 * 60 + 30 = 90. The value -1 gives 0.
     */
    public final int decodeTime(int time) {
        int hour = 0;
        int minute = 0;
        if (time != -1) {
            hour = (time & 0xFF00) >> 8;
            minute = time & 0x00FF;
        }
        return hour * 60 + minute;
    }
}
