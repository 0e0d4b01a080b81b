/*
 * Builds a contacts database image in memory for the tests. The image is a 78-byte header, one
 * 8-byte entry per record plus two zero bytes, an app-info block of categories, labels and
 * preferences, and then the record bodies. Public fields choose the header values and can be set
 * to bad values to provoke reader errors. add queues records with their attributes and unique ids.
 * record and contact encode fields by their Java type, and palmDate gives dates as seconds since
 * 1904, the form used by the header and by birthdays.
 */
package app.contacts;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * Writes a contacts database in the layout that ContactDatabase reads, for the tests.
 */
public class ContactsFile {
    public String name = "ContactsDB-PAdd";
    public String creator = "PAdd";
    public String type = "DATA";
    public int attributes = 0;
    public int created = 0;
    public int modified = 0;
    public int backup = 0;
    /**
     * -1 writes the real number of records. Any other value is written as it is, so the count can
     * disagree with the records.
     */
    public int recordCount = -1;
    public String[] categories = new String[16];
    /**
     * 16 category names and 53 field labels, each written into a 16-byte slot.
     */
    public String[] labels = new String[53];
    public boolean sortByCompany = false;
    private Vector entries = new Vector();
    private Vector records = new Vector();

    /**
     * Fills every slot so that appInfo can write them all: empty categories, and labels Label 0 to
     * Label 52, which the tests read back to see which slot a getter uses.
     */
    public ContactsFile() {
        for (int i = 0; i < 16; i++) {
            this.categories[i] = "";
        }
        for (int i = 0; i < 53; i++) {
            this.labels[i] = "Label " + i;
        }
    }

    /**
     * Seconds since 1 Jan 1904, local time, for noon of the given day (month 1 to 12).
     */
    public static int palmDate(int year, int month, int day) {
        // Both calendars use the default time zone. For example, 2 Jan 1904 gives 86400 + 43200 =
        // 129600 seconds. From about 1972 on, the count exceeds the int range and the cast wraps
        // to a negative value, but writeInt stores the same 32 bits, so the file holds the
        // unsigned count.
        long base = new GregorianCalendar(1904, 0, 1).getTimeInMillis();
        return (int) ((new GregorianCalendar(year, month - 1, day, 12, 0).getTimeInMillis() - base) / 1000);
    }

    /**
     * One record: the type words, both masks, a rank of 7, then the fields in bit order. A String
     * is written zero-terminated, an Integer as 4 bytes, a byte[] as it is.
     */
    public static byte[] record(int phoneTypes, int chatTypes, int addressTypes, int mask, int mask2,
                                Object[] fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(phoneTypes);
        // writeShort keeps only the low 16 bits of the chat and address type words.
        out.writeShort(chatTypes);
        out.writeShort(addressTypes);
        out.writeInt(mask);
        out.writeInt(mask2);
        out.writeByte(7);
        for (int i = 0; i < fields.length; i++) {
            if (fields[i] instanceof String) {
                // writeBytes keeps only the low byte of each char, so only single-byte characters
                // come through intact.
                out.writeBytes((String) fields[i]);
                out.writeByte(0);
            } else if (fields[i] instanceof Integer) {
                out.writeInt(((Integer) fields[i]).intValue());
            } else {
                out.write((byte[]) fields[i]);
            }
        }
        return bytes.toByteArray();
    }

    /**
     * A contact with a name, one email and a birthday (0 for none).
     */
    public static byte[] contact(String name, String email, int birthday) throws IOException {
        if (birthday == 0) {
            return record(0, 0, 0, 0x5, 0, new Object[] {email, name});
        }
        return record(0, 0, 0, 0x5, 0x800, new Object[] {email, name, new Integer(birthday)});
    }

    public void add(int attributes, int uniqueId, byte[] record) {
        // Entries and records are kept in two parallel vectors, matched by index.
        this.entries.addElement(new int[] {attributes, uniqueId});
        this.records.addElement(record);
    }

    public byte[] toBytes() throws IOException {
        int count = this.records.size();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(fixed(this.name, 32));
        out.writeShort(this.attributes);
        out.writeShort(1);
        out.writeInt(this.created);
        out.writeInt(this.modified);
        out.writeInt(this.backup);
        // Modification number 5. The app-info offset points right after the header, the 8-byte
        // entries and the two zero bytes; for 3 records that is 78 + 24 + 2 = 104.
        out.writeInt(5);
        out.writeInt(78 + 8 * count + 2);
        out.writeInt(0);
        out.writeBytes(this.type);
        out.writeBytes(this.creator);
        out.writeInt(0);
        out.writeInt(0);
        out.writeShort(this.recordCount < 0 ? count : this.recordCount);
        byte[] appInfo = this.appInfo();
        // The first record starts after the app info, and each later offset adds the length of the
        // record before it.
        int offset = 78 + 8 * count + 2 + appInfo.length;
        for (int i = 0; i < count; i++) {
            int[] entry = (int[]) this.entries.elementAt(i);
            out.writeInt(offset);
            // One attribute byte, then the 24-bit unique id as a high byte and a short. writeShort
            // keeps the low 16 bits, so 0x0A0B0C is written as 0A 0B 0C.
            out.writeByte(entry[0]);
            out.writeByte(entry[1] >> 16);
            out.writeShort(entry[1]);
            offset += ((byte[]) this.records.elementAt(i)).length;
        }
        // Two zero bytes after the entries, counted in the 78 + 8n + 2 offset.
        out.writeShort(0);
        out.write(appInfo);
        for (int i = 0; i < count; i++) {
            out.write((byte[]) this.records.elementAt(i));
        }
        return bytes.toByteArray();
    }

    public File write(File file) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        out.write(this.toBytes());
        out.close();
        return file;
    }

    private byte[] appInfo() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeShort(3);
        for (int i = 0; i < 16; i++) {
            out.write(fixed(this.categories[i], 16));
        }
        for (int i = 0; i < 16; i++) {
            out.writeByte(i);
        }
        out.writeByte(1);
        out.writeShort(0);
        out.writeByte(2);
        out.write(new byte[32]);
        out.writeByte(0);
        out.writeShort(0);
        out.writeInt(0);
        for (int i = 0; i < 53; i++) {
            out.write(fixed(this.labels[i], 16));
        }
        // After the 53 label slots come display index 4, a zero short and the sort-by-company byte
        // that the preference getters read back.
        out.writeShort(4);
        out.writeShort(0);
        out.writeByte(this.sortByCompany ? 1 : 0);
        out.writeByte(0);
        return bytes.toByteArray();
    }

    /**
     * Pads with zeros or truncates to length, using the platform default charset. fixed("Ab", 4)
     * gives A, b, 0, 0, and a text of exactly length bytes gets no terminating zero.
     */
    private static byte[] fixed(String text, int length) {
        byte[] result = new byte[length];
        byte[] bytes = text.getBytes();
        System.arraycopy(bytes, 0, result, 0, Math.min(bytes.length, length));
        return result;
    }
}
