/*
 * Base for HTML reports built from a database. Text goes through toHtml escaping, and fixed blocks
 * give a database summary table and a footer. render stores the records and then calls the
 * subclass's flush, which writes the report. Creator and type, as declared by the subclass, also
 * act as its filters.
 */
package app.dbreader;

import app.util.DateFormatter;
import app.util.StringUtil;
import java.util.Date;

public abstract class HtmlReport extends BaseFile implements HtmlReportWriter {

    /**
     * Static, so every report class shares one extension value.
     */
    protected static String fileExtension = ".html";

    public HtmlReport() {
        super();
    }

    public final String toHtml(String text) {
        // A null value becomes a non-breaking space so table cells still render. Line breaks
        // become <BR> and each tab becomes four spaces; for example "a\tb" becomes
        // "a&nbsp;&nbsp;&nbsp;&nbsp;b".
        String t = text;
        if (t == null)
            return "&nbsp;";
        t = StringUtil.replace(t, "\n", "<BR>");
        t = StringUtil.replace(t, "\t", "&nbsp;&nbsp;&nbsp;&nbsp;");
        return t;
    }
    public abstract String getTitle();

    public final String htmlFooter() {
        StringBuffer out = new StringBuffer();
        out.append("<p align='center'>");
        out.append("<font face='Arial'>");
        out.append("created on ");
        // The timestamp is taken at the moment the footer is built, in the default locale's
        // date-time format.
        out.append(java.text.DateFormat.getDateTimeInstance().format(new Date()));
        out.append(" with</font><br>");
        out.append("<font size='+1' face='Arial'><em><strong>" + this.getTitle() + "</strong></em></font>");
        out.append("<font face='Arial' size=-1><br>written by <a href='mailto:author@mail.example'>author@mail.example</a>");
        out.append("<br><a href='http://homepage.example/'>http://homepage.example/</a></font>");
        out.append("</p>");
        return out.toString();
    }

    public final String databaseInfoHtml() {
        // The summary reads the description, creator and type from the database and the dates from
        // its header.
        Database info = this.getDatabase();
        PdbHeader hdr = info.getContext();
        StringBuffer out = new StringBuffer();
        out.append("<table align=center>");
        out.append("<tr><td colspan=2 align=center><i>Database Information</i></td></td></tr>");
        out.append("<tr><td valign=bottom>Name:</td><td valign=bottom><code>" + info.getDescription() + "</code></td></tr>");
        out.append("<tr><td>Creator/Type</td><td valign=bottom><code>" + info.getCreator() + " / " + info.getType() + "</code></td></tr>");
        out.append("<tr><td>Created:</td><td valign=bottom ><code>" + hdr.getCreationDate().toString() + "</code></td></tr>");
        out.append("<tr><td valign=bottom >Last backup:</td><td valign=bottom ><code>");
        // The null check is made on getLastBackupDate, but the printed value comes from
        // getLastBackupDateRaw. In PdbHeader both return the same field.
        if (hdr.getLastBackupDate() == null)
            out.append("-never-");
        else
            out.append(hdr.getLastBackupDateRaw().toString());
        out.append("</code></td></tr>");
        out.append("<tr><td valign=bottom >Modified:</td><td valign=bottom ><code>" + hdr.getModificationDateRaw().toString() + "</code></td></tr>");
        // The deleted count is the record count minus the active items; for example 10 records
        // with 7 active show "10 records / 3 deleted".
        out.append("<tr><td colspan=2 align=center valign=bottom>" + info.getRecordCount() + " records / " + (info.getRecordCount() - info.countActiveItems()) + " deleted</code></td></tr>");
        out.append("</table>");
        return out.toString();
    }

    public final String getDatabaseName() {
        return this.getDatabase().getDescription();
    }

    /**
     * Does nothing here; subclasses may override it.
     */
    public void reset() {
    }

    /**
     * Returns null for null or whitespace-only text, and otherwise the original text without
     * trimming it.
     */
    protected String trimToNull(String text) {
        String f = text;
        if (f == null)
            return null;
        if (f.trim().length() == 0)
            return null;
        return f;
    }

    protected String trimValue(String value) {
        // Trims only non-blank values: "  x " gives "x" and "   " gives null.
        String f = this.trimToNull(value);
        if (f == null)
            return f;
        return value.trim();
    }

    public final String byteToString(byte value) {
        // The byte is signed, so 0xFF prints as "-1".
        return Integer.toString(value);
    }

    public final String intToString(int value) {
        return Integer.toString(value);
    }

    public final String dateToString(Date d) {
        // Uses Date.toString and throws on a null date.
        return d.toString();
    }

    public final String formatDate(Date date, String pattern) {
        return DateFormatter.format(date, pattern);
    }

    public abstract void flush();

    public abstract String getCreator();

    public abstract String getType();

    /**
     * A handler's filters are its own creator and type.
     */
    public String getCreatorFilter() {
        return this.getCreator();
    }

    public String getTypeFilter() {
        return this.getType();
    }

    /**
     * Writes the report for the given records.
     */
    public void render(RecordTypes rec) {
        // The database must be set before flush, because flush produces the report from it.
        this.setDatabase(rec);
        this.flush();
    }

}
