/*
 * Checks that ContactDatabase reads a generated contacts file into a Database and refuses
 * malformed files. Covered are the header fields, record attributes and categories, the category
 * and label preferences, and the decoded contact fields. Each test builds the same four-record
 * file through file(), writes it to a temporary file and reads it back. refusesBadFiles changes
 * one value at a time and expects a specific error message for each change.
 */
package app.contacts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.dbreader.Database;
import app.dbreader.ItemRecord;
import app.dbreader.PdbHeader;
import java.util.GregorianCalendar;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ContactDatabaseTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Four records: one with every field, a short one, a deleted one and one of a single byte.
     */
    private ContactsFile file() throws Exception {
        ContactsFile file = new ContactsFile();
        file.name = "Test-DB";
        file.attributes = 9;
        file.created = ContactsFile.palmDate(2020, 1, 2);
        file.modified = ContactsFile.palmDate(2021, 3, 4);
        file.categories[1] = "Business";
        file.categories[2] = "Personal";
        // A category of only spaces reads back as null. Alpha in slot 4 still sorts first among
        // the category names.
        file.categories[3] = "  ";
        file.categories[4] = "Alpha";
        String[] phones = {"Work", "Home", "Fax", "Other", "E-mail", "Main", "Pager"};
        // Label slots 4 to 10 name phone types 0 to 6, so getPhoneTypeDisplayLabel(0) gives Work.
        for (int i = 0; i < 7; i++) {
            file.labels[4 + i] = phones[i];
        }
        // Label slot 40 is read back as the display label of phone type 7.
        file.labels[40] = "Mobile";
        // Sixteen characters fill the whole 16-byte slot with no terminating zero and still read
        // back in full.
        file.labels[52] = "ABCDEFGHIJKLMNOP";
        // Values in the bit order of the masks. Phone 0 is a&b and phones 1 to 6 are p1 to p6. The
        // Integer is written as four bytes and holds the birthday.
        Object[] fields = {"e1@x.io", "e2@x.io", "Nora", "Alexandria", "a&b", "p1", "p2", "p3", "p4",
            "p5", "p6", "av0", "av1", "Nick", "o0", "o1", "o2", "o3", "o4", "o5", "o6", "o7", "o8",
            "cn0", "ch0", "cl0", "cv0", "cu0", "cn1", "ch1", "cl1", "cv1", "cu1",
            "cn2", "ch2", "cl2", "cv2", "cu2", "Main St", new Integer(ContactsFile.palmDate(1960, 2, 29)),
            new byte[] {0, 3, 'x', 'y', 'z'}, "rest of it"};
        // Groups 1 to 6 of four bits each hold type codes 1 to 6, which getPhoneTypeCode reads
        // back, and the top group holds 2. Phone 2 is p2 with type 2, labelled Fax, and the
        // expected primary line is p2 (F).
        int phoneTypes = 0x10 | 0x200 | 0x3000 | 0x40000 | 0x500000 | 0x6000000 | (2 << 28);
        // Attributes 0x62 read back as archived and dirty, neither deleted nor private, in
        // category 2, Personal.
        file.add(0x62, 0x0A0B0C, ContactsFile.record(phoneTypes, 0x321, 0x54, 0x0FFFFFFF, 0x3FFF, fields));
        // Attributes 0x11 read back as private in category 1, Business.
        file.add(0x11, 0x000102, ContactsFile.contact("Li", "li@x.io", ContactsFile.palmDate(1999, 7, 4)));
        // Attributes 0x84 read back as deleted in category 4, Alpha.
        file.add(0x84, 0x000005, new byte[] {1, 2, 3});
        // A record of a single zero byte reads back with no record header.
        file.add(0x00, 0x000006, new byte[] {0});
        return file;
    }

    /**
     * Writes the file to a fresh temporary file and reads it back through ContactDatabase.
     */
    private Database read(ContactsFile file) throws Exception {
        String path = file.write(this.folder.newFile()).getPath();
        return (Database) new ContactDatabase(path).readDatabase();
    }

    private String errorOf(ContactsFile file) throws Exception {
        return this.errorOf(file.write(this.folder.newFile()).getPath());
    }

    /**
     * Returns the message of the exception that readDatabase throws. fail throws if nothing was
     * thrown, so the null return is never reached.
     */
    private String errorOf(String path) throws Exception {
        try {
            new ContactDatabase(path).readDatabase();
        } catch (Exception e) {
            return e.getMessage();
        }
        fail("no error");
        return null;
    }

    @Test
    public void readsEveryPartOfTheDatabase() throws Exception {
        Database db = this.read(this.file());

        PdbHeader header = db.getContext();
        assertEquals("Test-DB", header.getName());
        assertEquals("PAdd", header.getCreator());
        assertEquals("DATA", header.getType());
        assertEquals(9, header.getAttributes());
        // Header dates come back as noon local time, as palmDate wrote them, and a zero backup
        // date reads as null.
        assertEquals(new GregorianCalendar(2020, 0, 2, 12, 0).getTime(), header.getCreationDate());
        assertEquals(new GregorianCalendar(2021, 2, 4, 12, 0).getTime(), header.getModificationDate());
        assertNull(header.getLastBackupDate());
        assertEquals(4, db.getRecordCount());

        ItemRecord full = (ItemRecord) db.getItem(0);
        assertTrue(full.isArchived() && full.isDirty() && !full.isDeleted() && !full.isPrivate());
        assertEquals(2, full.getCategory());
        assertEquals(0x0A0B0C, full.getUniqueId());
        assertEquals("Personal", full.getCategoryLabel());
        ItemRecord short1 = (ItemRecord) db.getItem(1);
        assertTrue(short1.isPrivate() && !short1.isArchived() && !short1.isDirty() && !short1.isDeleted());
        assertEquals("Business", short1.getCategoryLabel());
        ItemRecord deleted = (ItemRecord) db.getItem(2);
        assertTrue(deleted.isDeleted() && !deleted.isPrivate());
        assertEquals(4, deleted.getCategory());
        assertEquals("Alpha", deleted.getCategoryLabel());
        assertEquals(5, deleted.getUniqueId());
        assertNull(db.getItem(3).getRecordHeader());

        ContactPreferences prefs = (ContactPreferences) db.getCategoryHolder();
        assertEquals("Unfiled", prefs.getCategoryLabel(0));
        assertNull(prefs.getCategoryLabel(3));
        // Names come sorted with blank slots left out. Slot 0 reads as Unfiled although the file
        // leaves it empty.
        assertArrayEquals(new String[] {"Alpha", "Business", "Personal", "Unfiled"}, prefs.getCategoryNames());
        assertEquals(2, prefs.indexOfCategory("Personal"));
        // An unknown category name maps to index 0.
        assertEquals(0, prefs.indexOfCategory("Nope"));
        assertEquals(3, prefs.getCurrentCategory());
        assertEquals(5, prefs.getCategoryId(5));
        assertEquals(1, prefs.getDisplayFlags());

        assertEquals("Work", prefs.getPhoneTypeDisplayLabel(0));
        assertEquals("Mobile", prefs.getPhoneTypeDisplayLabel(7));
        // The default texts Label n show which label slot each getter reads. Custom field 0 is
        // slot 14, chat field 2 is slot 13, chat type 3 is slot 38 and secondary label 5 is slot
        // 46.
        assertEquals("Label 14", prefs.getCustomFieldLabel(0));
        assertEquals("Label 13", prefs.getChatFieldLabel(2));
        assertEquals("Label 38", prefs.getChatTypeLabel(3));
        assertEquals("Label 46", prefs.getSecondaryLabel(5));
        assertEquals("ABCDEFGHIJKLMNOP", prefs.getLabel(52));
        // Display index 4 and the sort order come from the short and the byte that appInfo writes
        // after the labels. With sortByCompany false the order is lastname, firstname.
        assertEquals(4, prefs.getDisplayIndex());
        assertFalse(prefs.isSortByCompany());
        assertEquals("Sort by Lastname, Firstname", prefs.getSortOrderName());

        Contact c = (Contact) full.getRecordHeader();
        // Every record from ContactsFile.record carries rank 7, and the handler list pairs
        // 7_PAdd_DATA with AbbreviatedField.
        assertTrue(c instanceof AbbreviatedField);
        assertEquals(7, c.rank);
        assertEquals("e1@x.io", c.getEmail());
        assertEquals("e2@x.io", c.getEmail2());
        assertEquals("Nora", c.getName());
        // The stored notes Alexandria come back cut to five characters followed by ....
        assertEquals("Alexa...", c.getNotes());
        assertEquals(3, c.getCount());
        for (int i = 1; i < 7; i++) {
            assertEquals("p" + i, c.getPhoneNumber(i));
            assertEquals(i, c.getPhoneTypeCode(i));
        }
        assertEquals("av1", c.getAddressField(1).getValue());
        // Address types 0x54 give type 4 to address field 0 and type 5 to field 1, one per
        // four-bit group.
        assertEquals(5, c.getAddressField(1).getType());
        assertEquals(4, c.getAddressField(0).getType());
        assertEquals("Nick", c.getNickname());
        assertEquals("o0", c.getOtherField(0));
        assertEquals("o8", c.getOtherField(8));
        assertEquals("cn0", c.getChatName(0));
        assertEquals("cu2", c.getChatUrl(2));
        assertEquals("Main St", c.getAddress());
        // 29 Feb 1960 survives the round trip through the file.
        assertEquals(new GregorianCalendar(1960, 1, 29, 12, 0).getTime(), c.getBirthday());
        Contact li = (Contact) short1.getRecordHeader();
        assertEquals("Li", li.getName());
        assertEquals(new GregorianCalendar(1999, 6, 4, 12, 0).getTime(), li.getBirthday());
    }

    @Test
    public void presentsAContact() throws Exception {
        Database db = this.read(this.file());
        Contact c = (Contact) db.getItem(0).getRecordHeader();
        Contact li = (Contact) db.getItem(1).getRecordHeader();

        // With sort by company off the summary is both emails. Turning it on makes it the name and
        // the first email.
        assertEquals("e1@x.io, e2@x.io", c.getSummary());
        ((ContactPreferences) db.getCategoryHolder()).setSortByCompany(true);
        assertEquals("Nora, e1@x.io", c.getSummary());
        assertEquals("p2 (F)", c.getPrimaryPhoneLine());
        // Phone 0 holds a&b and renders as a mailto link, with & escaped as &amp; in both the href
        // and the text.
        assertEquals("<a href='mailto:a&amp;b'>a&amp;b</a>", c.getPhoneHtml(0));
        assertEquals("Label 33", c.getChatTypeName(1));
        assertTrue(c.hasOtherFields());
        assertFalse(li.hasOtherFields());
        assertEquals("Personal", c.getCategoryLabel());
        assertEquals("cn1", c.getChatName(1));
        assertEquals("cl1", c.getChatLabel(1));
        assertEquals("cv1", c.getChatValue(1));
        assertEquals("cu1", c.getChatUrl(1));
        // For chat 1, getChatData gives the same value as getChatUrl.
        assertEquals("cu1", c.getChatData(1));

        // A Contact built directly has no phones: the primary line is empty, phone 0 is null and
        // index 7 is out of range.
        Contact blank = new Contact();
        assertEquals("", blank.getPrimaryPhoneLine());
        assertNull(blank.getPhoneNumber(0));
        try {
            blank.getPhoneNumber(7);
            fail("phone 7");
        } catch (RuntimeException e) {
            assertEquals("Index for phone 7 out of Range (-1 < i < 7)", e.getMessage());
        }
    }

    @Test
    public void refusesBadFiles() throws Exception {
        assertEquals("File: no/such.pdb not found !", this.errorOf("no/such.pdb"));
        // Each case below changes one value in an otherwise valid file: the creator, the type, a
        // field label, the record count or a category name.
        ContactsFile other = this.file();
        other.creator = "memo";
        assertEquals("wrong Reader for that Database !", this.errorOf(other));
        other = this.file();
        other.type = "TEXT";
        assertEquals("wrong Reader for that Database !", this.errorOf(other));
        other = this.file();
        other.labels[7] = "   ";
        // A label slot of only spaces is refused, whereas a category slot of only spaces is
        // accepted and reads as null.
        assertEquals("Fieldlabel for 7 must not be null", this.errorOf(other));
        other = this.file();
        other.recordCount = 5000;
        assertEquals("Invalid record count 5000 in database", this.errorOf(other));
        other = this.file();
        other.categories[5] = "ABCDEFGHIJKLMNOP";
        // Category names are limited to 15 bytes, one less than their 16-byte slot, while label
        // slot 52 takes all 16.
        assertEquals("Category Label to long >ABCDEFGHIJKLMNOP< only 15 bytes allowed", this.errorOf(other));
    }
}
