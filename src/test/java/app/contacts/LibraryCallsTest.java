/*
 * Exercises library entry points against a small three-contact database, which readDatabase reads
 * before each test. The tests cover the HTML database report of BirthdayListDemo, export of the
 * header through a RecordBuilderSource, writing the record entries back with FieldItem, the
 * handler registry of Database, and palm date conversion. The raw bytes and the path of the same
 * file are kept so that a test can compare output with the original image or read the file again.
 */
package app.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.dbreader.Database;
import app.dbreader.FieldItem;
import app.dbreader.ItemRecord;
import app.dbreader.PdbHeader;
import app.dbreader.WritableRecord;
import app.fields.FieldSet;
import app.fields.RecordBuilderSource;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LibraryCallsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private byte[] bytes;
    private String path;
    private Database db;

    /**
     * A record type whose type filter is DATA. Once it is registered in the handler test, reading
     * yields it for the items.
     */
    public static class DataRecord extends ItemRecord {
        public String getTypeFilter() {
            return "DATA";
        }
    }

    @Before
    public void readDatabase() throws Exception {
        ContactsFile file = new ContactsFile();
        file.name = "Calls";
        file.attributes = 9;
        file.created = ContactsFile.palmDate(2020, 1, 2);
        file.modified = ContactsFile.palmDate(2021, 3, 4);
        // Only attributes 0x93 carry bit 0x80, as the deleted record in ContactDatabaseTest does.
        // The report counts one record deleted and two active.
        file.add(0x02, 0x0A0B0C, ContactsFile.contact("Ann", "a@x.io", 0));
        file.add(0x93, 0x000102, ContactsFile.contact("Bob", "b@x.io", 0));
        file.add(0x71, 0x030201, ContactsFile.contact("Cy", "c@x.io", 0));
        // The raw image is kept so the rewritten entries can be compared byte for byte.
        this.bytes = file.toBytes();
        this.path = file.write(this.folder.newFile()).getPath();
        this.db = (Database) new ContactDatabase(this.path).readDatabase();
    }

    @Test
    public void reportsDatabaseInformation() {
        BirthdayListDemo report = new BirthdayListDemo();
        report.setDatabase(this.db);
        String html = report.databaseInfoHtml();
        PdbHeader header = this.db.getContext();
        assertTrue(html, html.contains("<code>Calls</code>"));
        assertTrue(html, html.contains("<code>PAdd / DATA</code>"));
        assertTrue(html, html.contains("<code>" + header.getCreationDate() + "</code>"));
        // A zero backup date is shown as -never-.
        assertTrue(html, html.contains("<code>-never-</code>"));
        assertTrue(html, html.contains("<code>" + header.getModificationDate() + "</code>"));
        assertTrue(html, html.contains("3 records / 1 deleted"));
        assertEquals(2, this.db.countActiveItems());
        // A newline becomes <BR> and a tab becomes four &nbsp;, while null text becomes a single
        // &nbsp;.
        assertEquals("a<BR>&nbsp;&nbsp;&nbsp;&nbsp;b", report.toHtml("a\n\tb"));
        assertEquals("&nbsp;", report.toHtml(null));
        assertEquals("2020-01-02", report.formatDate(header.getCreationDate(), "yyyy-MM-dd"));
    }

    @Test
    public void exportsTheHeader() {
        // A raw map records every field the header puts, plus the field set's name under the key
        // set.
        final HashMap fields = new HashMap();
        RecordBuilderSource source = new RecordBuilderSource() {
            public FieldSet createFieldSet(String name) {
                fields.put("set", name);
                return new FieldSet() {
                    public void putString(String name, String value) { fields.put(name, value); }
                    public void putCode(String name, String value) { fields.put(name, value); }
                    public void putInt(String name, int value) { fields.put(name, new Integer(value)); }
                    public void putLong(String name, long value) { fields.put(name, new Long(value)); }
                    public void putDate(String name, Date value) { fields.put(name, value); }
                };
            }
        };
        // writeTo asks the source for a set named Database Header and puts each header value into
        // it.
        this.db.getContext().writeTo(source);
        assertEquals("Database Header", fields.get("set"));
        assertEquals("Calls", fields.get("Name"));
        assertEquals("PAdd", fields.get("Creator"));
        assertEquals("DATA", fields.get("Type"));
        assertEquals(new Integer(9), fields.get("Attributes"));
        // Attributes are also exported as 16 binary digits: 9 is 1001, padded to 0000000000001001.
        assertEquals("0000000000001001", fields.get("Attributes_"));
        // Version is exported as a long, while the modification number and record count are
        // exported as ints.
        assertEquals(new Long(1), fields.get("Version"));
        assertEquals(this.db.getContext().getCreationDate(), fields.get("CreationDate"));
        assertTrue(fields.containsKey("LastBackupDate"));
        assertNull(fields.get("LastBackupDate"));
        assertEquals(new Integer(5), fields.get("ModificationNumber"));
        assertEquals(new Integer(3), fields.get("NumRecords"));
        // 16 keys in total: set plus fifteen exported fields, some of them not checked here.
        assertEquals(16, fields.size());
    }

    @Test
    public void writesTheRecordList() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        FieldItem item = new FieldItem();
        item.setOutput(new DataOutputStream(out));
        item.writeField((WritableRecord) this.db.getItem(0));
        item.process(this.db.getItem(1));
        item.process(this.db.getItem(2));
        // The output must equal bytes 78 to 101 of the original file, the three 8-byte entries
        // after the 78-byte header with their offsets, attributes and unique ids.
        assertArrayEquals(Arrays.copyOfRange(this.bytes, 78, 78 + 24), out.toByteArray());
        out.reset();
        // writeFixedString cuts to the length or pads with zero bytes: Calls becomes Call, and Ab
        // becomes Ab plus two zeros.
        item.writeFixedString("Calls", 4);
        item.writeFixedString("Ab", 4);
        assertEquals("CallAb\0\0", out.toString());
    }

    @Test
    public void listsTheRegisteredHandlers() throws Exception {
        // System.out is swapped for a buffer and restored in finally, so the handler list is
        // captured and later output goes to the console again.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        try {
            Database.printHandlers();
        } finally {
            System.setOut(console);
        }
        String list = out.toString();
        // Keys pair a number with creator and type, as in 7_PAdd_DATA, while the generic handlers
        // carry only a number.
        assertTrue(list, list.contains("1_PAdd_DATA >> class app.contacts.ContactPreferences"));
        assertTrue(list, list.contains("2_PAdd_DATA >> class app.contacts.ContactSerializer"));
        assertTrue(list, list.contains("7_PAdd_DATA >> class app.contacts.AbbreviatedField"));
        assertTrue(list, list.contains("8_PAdd_DATA >> class app.contacts.AbbreviatedEntry"));
        assertTrue(list, list.contains("13 >> class app.dbreader.ItemRecord"));
        assertTrue(list, list.contains("14 >> class app.dbreader.RecordEntryWriter"));
        // Registering a header class is refused. A record subclass is accepted and is then used
        // for records read afterwards.
        try {
            Database.registerHandler(PdbHeader.class);
            fail("registered");
        } catch (RuntimeException e) {
            assertEquals("class app.dbreader.PdbHeader no allowed here", e.getMessage());
        }
        Database.registerHandler(DataRecord.class);
        Database typed = (Database) new ContactDatabase(this.path).readDatabase();
        assertTrue(typed.getItem(0) instanceof DataRecord);
    }

    @Test
    public void convertsPalmDatesInTheLocalZone() {
        TimeZone zone = TimeZone.getDefault();
        // The default zone is switched to one with daylight saving and restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            ContactDatabase reader = new ContactDatabase();
            int palmDate = ContactsFile.palmDate(2021, 7, 4);
            // palmDate builds the July value in the same default zone, so converting it to a Date
            // and back must give the same seconds.
            assertEquals(palmDate, reader.toPalmDate(reader.fromPalmDate(palmDate)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
