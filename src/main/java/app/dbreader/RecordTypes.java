/*
 * Read-only view of a database, giving its description, record count and records by index,
 * together with the string codes that name handler roles. Database.registerHandler stores a class
 * under a code plus optional _creator and _type suffixes, and findHandler asks for the same codes;
 * the underscore keeps a key such as 1_X apart from code 10.
 */
package app.dbreader;

public interface RecordTypes extends Named {

    public final static String TYPE_CATEGORY_HOLDER = "1";
    public final static String TYPE_WRITABLE = "2";
    public final static String TYPE_FORMATTER = "3";
    public final static String TYPE_APP_INFO = "4";
    public final static String TYPE_SERIALIZER = "5";
    public final static String TYPE_PAGE_WRITER = "6";
    public final static String TYPE_RECORD_HEADER = "7";
    public final static String TYPE_RECORD_READER = "8";
    public final static String TYPE_HEADER_SINK = "9";
    public final static String TYPE_MEMO = "10";
    public final static String TYPE_RECORD_SINK = "11";
    public final static String TYPE_ITEM_HANDLER = "12";
    public final static String TYPE_WRITABLE_RECORD = "13";
    public final static String TYPE_RECORD_WRITER = "14";
    public final static String TYPE_FIELD_ITEM = "15";

    public String getDescription();

    public int getRecordCount();

    public Record getItem(int i);

}
