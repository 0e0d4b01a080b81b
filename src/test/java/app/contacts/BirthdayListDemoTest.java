/*
 * Runs the birthday list demo end to end and renders a small node tree directly. The first test
 * builds contacts with ContactsFile and writes them to a temporary file. It then runs
 * BirthdayListDemo.main with that file and the output folder, pulls each table row out of the
 * written page by regex, and compares the rows in order.
 */
package app.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.html.HtmlDocument;
import app.html.HtmlList;
import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BirthdayListDemoTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void writesBirthdaysGroupedByMonth() throws Exception {
        // Fixes the locale so the month and day names in the expected rows are English.
        Locale.setDefault(Locale.ENGLISH);
        ContactsFile file = new ContactsFile();
        file.name = "Friends";
        file.sortByCompany = true;
        file.add(0, 1, ContactsFile.contact("Ann", "a@x.io", ContactsFile.palmDate(1990, 3, 1)));
        file.add(0, 2, ContactsFile.contact("Bob <b>", "b@x.io", ContactsFile.palmDate(1985, 1, 15)));
        // Eve has no birthday and Gone carries attribute bit 0x80. Neither appears in the expected
        // rows, and neither does the one-byte record added after Dee.
        file.add(0, 3, ContactsFile.contact("Eve", "e@x.io", 0));
        file.add(0x80, 4, ContactsFile.contact("Gone", "g@x.io", ContactsFile.palmDate(1975, 2, 2)));
        file.add(1, 5, ContactsFile.contact("Dee", "d@x.io", ContactsFile.palmDate(1970, 12, 20)));
        file.add(0, 7, new byte[] {0});
        file.add(0, 6, ContactsFile.contact("Cy", "c@x.io", ContactsFile.palmDate(1980, 3, 1)));
        File db = file.write(this.folder.newFile("ContactsDB-PAdd.pdb"));

        BirthdayListDemo.main(new String[] {db.getPath(), this.folder.getRoot().getPath()});

        String page = new String(Files.readAllBytes(new File(this.folder.getRoot(), "BirthdayList.html").toPath()));
        assertTrue(page, page.contains("<title>Friends BirthdayList</title>"));
        assertTrue(page, page.contains("BirthdayList2HTMLDemo"));
        StringBuffer rows = new StringBuffer();
        Matcher m = Pattern.compile("<tr>(.*)</tr>").matcher(page);
        while (m.find()) {
            // Each match stays within one line, because . does not cross line breaks and HtmlList
            // puts each row on its own line. The anchor tag is removed so that only the cell text
            // is compared.
            rows.append(m.group(1).replaceAll("<a name='1'>", "")).append('\n');
        }
        // Rows are grouped by month from January to December, each group under a colspan header.
        // The 1980 birthday comes before the 1990 one although Ann was added first, and Bob <b>
        // comes out escaped.
        assertEquals("<td colspan='2'><h4>January</h4>\n"
                + "<td width='30'>Tue, 15 Jan 1985</td><td>Bob &lt;b&gt;, b@x.io</td>\n"
                + "<td colspan='2'><h4>March</h4>\n"
                + "<td width='30'>Sat, 1 Mar 1980</td><td>Cy, c@x.io</td>\n"
                + "<td width='30'>Thu, 1 Mar 1990</td><td>Ann, a@x.io</td>\n"
                + "<td colspan='2'><h4>December</h4>\n"
                + "<td width='30'>Sun, 20 Dec 1970</td><td>Dee, d@x.io</td>\n", rows.toString());
    }

    @Test
    public void rendersADocumentBuiltFromNodes() {
        HtmlDocument doc = new HtmlDocument();
        // No title text is set, so the expected title is null. The list renders two tabs deep, one
        // tab more than the body.
        doc.getBody().writeNestedBreak(new HtmlList());
        assertEquals("<!DOCTYPE HTML PUBLIC '-//IETF//DTD HTML//EN'>\n<html>\n\t<head><title>null</title></head>\n"
                + "\t<body>\n\t\n\t<br>\t\t<table border='0'>\n\t\t</table>\n\t</body>\n</html>", doc.toHtml());
    }
}
