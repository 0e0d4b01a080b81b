package app.dbreader;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public abstract class PalmBase {
    protected final static int BASE_LENGTH_INT = 9;
    protected final static int BASE_LENGTH_SHORT = 5;
    protected final static int BASE_LENGTH_LONG = 8;

    private Object userData;
    private String fileName;
    private String dateFormat = "DD.MM.YYYY";
    protected static final int PALM_EPOCH_YEAR = 1904;

    public PalmBase() {

    }

    public PalmBase(String fileName) {
        setFileName(fileName);
    }

    /**
     * Returns the dateFormat.
     *
     * @return String
     */
    public final String getDateFormat() {
        return this.dateFormat;
    }

    public final String getFileName() {
        return fileName;
    }

    public final Object getUserData() {
        return userData;
    }

    /**
     * Returns seconds since the start of 1904 in the local zone, as fromPalmDate counts them, as an
     * int; base is the seconds from 1904 to 1970 in UTC.
     */
    public final int toPalmDate(Date date) {
        long base = 0x7c25b080L;// Jan 01 1970
        long seconds = date.getTime() / 1000 + base;// magic number for Seconds between 1904 an 1970
        seconds += new GregorianCalendar(PALM_EPOCH_YEAR, 0, 1).get(Calendar.ZONE_OFFSET) / 1000;
        if (seconds > Integer.MAX_VALUE) {// magic number for MAXINT
            // Values above Integer.MAX_VALUE wrap to negative here; fromPalmDate undoes this.
            seconds = (((((int) (Integer.MAX_VALUE - seconds))) - Integer.MAX_VALUE) * (-1));
        }
        return (int) seconds;
    }

    public final Date fromPalmDate(int pd) {
        // Zero and -1 both mean no date and give null.
        if (pd == -1 || pd == 0)
            return null;
        GregorianCalendar cal = new GregorianCalendar(PALM_EPOCH_YEAR, 0, 1);
        // negative values stand for seconds beyond Integer.MAX_VALUE
        if (pd < 0) {
            cal.add(Calendar.SECOND, Integer.MAX_VALUE);
            pd = pd - Integer.MAX_VALUE;
        }
        cal.add(Calendar.SECOND, pd);
        return cal.getTime();
    }

    /**
     * Returns null for null or blank text, otherwise the trimmed text.
     */
    protected String trimToNull(String text) {
        String f = text;
        if (f == null)
            return f;
        if (f.trim().length() == 0)
            return null;
        return f.trim();
    }

    /**
     * registers the implementing class at the database
     */
    public final void registerSelf() {
        Database.registerHandler(getClass());
    }

    /**
     * Sets the dateFormat.
     *
     * @param dateFormat The dateFormat to set
     */
    public final void setDateFormat(String dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Sets the fileName.
     *
     * @param fileName The fileName to set
     */
    public final void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public final void setUserData(Object userData) {
        this.userData = userData;
    }

    /**
     * Turns each CRLF into a lone LF; single CR or LF stays as it is.
     */
    protected final String stripLineBreaks(String text) {
        StringBuffer sb = new StringBuffer();
        int len = text.length();
        for (int i = 0; i < len; i++) {
            char ch = text.charAt(i);
            if (ch == '\r' && i + 1 < len && text.charAt(i + 1) == '\n')
                continue;
            sb.append(ch);
        }
        return sb.toString();
    }
}
