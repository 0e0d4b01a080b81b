/*
 * Holds one parsed database: its header context, an array of records, and optional category and
 * app info holders, each given this database as parent when attached. A static registry shared by
 * every instance maps handler keys to classes; registerHandler fills it and findHandler resolves a
 * role code plus this database's creator and type, so handlers must be registered before a reader
 * asks for them. The header's flag picks which family of record and list handlers is used.
 * allocateItems must run before setItem or the item getters.
 */
package app.dbreader;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class Database
        extends PdbObject
        implements RecordTypes {

    /**
     * Created lazily by getContext so callers never see null; setContext replaces it.
     */
    private PdbHeader context;

    private String name;
    /**
     * Byte length of the source, set by the reader from the stream's available count.
     */
    private int size = 0;

    // Containment:
    private Record[] items = null;
    /**
     * Cache for countActiveItems; -1 means the count must be recomputed.
     */
    private int activeCount = -1;
    /**
     * Static, so one registration affects every Database; keys are a role code plus optional
     * _creator and _type suffixes.
     */
    private static Hashtable handlers = new Hashtable();

    // Aggregation:
    private CategoryHolder categoryHolder = null;

    private AppInfoHolder appInfoHolder = null;

    /**
     * Prints every key with its class to standard output, in the Hashtable's unordered iteration
     * order.
     */
    public static void printHandlers() {
        Enumeration keys = handlers.keys();
        System.out.println("-----begin Available Handler----------");
        while (keys.hasMoreElements()) {
            String key = (String) keys.nextElement();
            System.out.println(key + " >> " + ((Class) handlers.get(key)).toString());
        }
        System.out.println("-----end Available Handler----------");
    }

    public CategoryHolder getCategoryHolder() {
        return categoryHolder;
    }

    public String getCreator() {
        return this.getContext().getCreatorName();
    }

    public String getType() {
        return this.getContext().getTypeString();
    }

    /**
     * Looks up the most specific handler first: type with creator and database type, then type
     * with creator, then type with database type, then type alone; throws when none matches.
     */
    protected Class findHandler(String type) {
        Class result = null;
        // For role 10, creator C and type T the keys tried are 10_C_T, 10_C, 10_T and finally 10.
        result = (Class) handlers.get(type + "_" + getCreator() + "_" + getType());
        if (result == null) { result = (Class) handlers.get(type + "_" + getCreator());}
        if (result == null) { result = (Class) handlers.get(type + "_" + getType());}
        if (result == null) { result = (Class) handlers.get(type); }
        if (result == null) {
            System.out.println("\nName    : " + this.getContext().getNameRaw());
            System.out.println("Creator : " + this.getContext().getCreatorName());
            System.out.println("Type    : " + this.getContext().getTypeString());
            System.out.println("Database can not be listed !!");
            throw new RuntimeException("Database can not be listed !!");
        }

        return result;
    }

    /**
     * Databases with the header flag set use the TYPE_MEMO handler for records; others use
     * TYPE_WRITABLE_RECORD.
     */
    protected Class getRecordHandler() throws Exception {
        if (this.isOpen()) {
            return this.findHandler(TYPE_MEMO);
        } else {
            return this.findHandler(TYPE_WRITABLE_RECORD);
        }
    }

    /**
     * Chooses the class that parses record list entries, again by the header flag.
     */
    protected Class getRecordListReaderHandler() throws Exception {
        if (this.isOpen()) {
            return this.findHandler(TYPE_RECORD_SINK);
        } else {
            return this.findHandler(TYPE_RECORD_WRITER);
        }
    }

    /**
     * Chooses the list writer class by the same header flag.
     */
    protected Class getRecordListWriterHandler() throws Exception {
        if (this.isOpen()) {
            return this.findHandler(TYPE_ITEM_HANDLER);
        } else {
            return this.findHandler(TYPE_FIELD_ITEM);
        }
    }

    public String getCreatorFilter() {
        return getContext().getCreatorName();
    }

    public String getCreatorKey() {
        return getContext().getCreatorName();
    }

    public String getCreatorText() {
        return getContext().getCreatorName();
    }

    /**
     * A fresh Database therefore answers header queries from an empty, parented header instead of
     * failing.
     */
    public PdbHeader getContext() {
        if (this.context == null) {
            this.context = new PdbHeader();
            this.context.setParent(this);
        }

        return this.context;
    }

    public String getDescription() {
        return this.getContext().getNameRaw();
    }

    protected int getSize() {
        return this.size;
    }

    /**
     * Throws if no items are allocated or the array is empty.
     */
    protected Record getLastItem() {
        return this.items[this.items.length - 1];
    }

    /**
     * Taken from the header, not the array length; allocateItems keeps the two equal.
     */
    public int getRecordCount() {
        return this.getContext().getNumRecords();
    }

    public Record getItemAt(int i) {
        return this.items[i];
    }

    public Record getItem(int i) {
        return this.items[i];
    }

    private Record[] getItemArray() {
        return this.items;
    }

    protected AppInfoHolder getAppInfoHolder() {
        return this.appInfoHolder;

    }

    public String getTypeFilter() {
        return this.getContext().getTypeString();
    }

    /**
     * Result is cached in activeCount, starting at -1 for not counted; allocateItems and setItem
     * reset it.
     */
    public int countActiveItems() {
        // With the header flag set the answer is zero and the cache is left untouched.
        if (this.isOpen()) {
            return 0;
        }

        if (this.activeCount != -1) {
            return this.activeCount;
        }

        this.activeCount = 0;
        Record[] dataItem = this.getItemArray();
        for (int i = 0; i < dataItem.length; i++) {
            // Counts items whose deleted flag is clear; every item must be a WritableRecord or the
            // cast fails.
            if (!((WritableRecord) dataItem[i]).isDeleted()) {
                ++this.activeCount;
            }
        }

        return this.activeCount;
    }

    /**
     * A positive offset in the header means the block exists; zero or negative means none.
     */
    public boolean hasAppInfoArea() {
        if (this.getContext().getAppInfoArea() > 0) {
            return true;
        }

        return false;
    }

    public boolean hasSortInfoArea() {
        if (this.getContext().getSortInfoArea() > 0) {
            return true;
        }

        return false;
    }

    /**
     * Replaces any earlier array, so items already set are dropped, and writes the count into the
     * header so getRecordCount agrees.
     */
    public void allocateItems(int records) {
        this.items = new Record[records];
        this.activeCount = -1;
        this.getContext().setNumRecords(records);
    }

    /**
     * Replaces the shared registry; handlers registered earlier are lost for every Database.
     */
    public static void resetHandlers() {
        handlers = new Hashtable();
    }

    public boolean isDone() {
        return this.getContext().isFlagClear();
    }

    public boolean isOpen() {
        return this.getContext().isFlagSet();
    }

    /**
     * Instantiates the class with its no-argument constructor to learn which roles it implements
     * and which creator and type it is limited to. Runtime exceptions, including a
     * ClassCastException when the class is not Named, propagate; checked instantiation failures
     * print a stack trace and end the JVM with status -36.
     */
    public static void registerHandler(Class recordImpl) {
        Vector keys = new Vector();
        boolean checked = false;
        Named instance = null;

        try {
            instance = (Named) recordImpl.newInstance();
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            e.printStackTrace();
            System.exit(-36);
        }

        // Check allowed interfaces
        if (instance instanceof CategoryHolder) {
            keys.addElement(TYPE_CATEGORY_HOLDER);
            checked = true;
        }
        if (instance instanceof Writable) {
            keys.addElement(TYPE_WRITABLE);
            checked = true;
        }
        if (instance instanceof Formatter) {
            keys.addElement(TYPE_FORMATTER);
            checked = true;
        }
        if (instance instanceof AppInfoHolder) {
            keys.addElement(TYPE_APP_INFO);
            checked = true;
        }
        if (instance instanceof RecordSerializer) {
            keys.addElement(TYPE_SERIALIZER);
            checked = true;
        }
        if (instance instanceof PageWriter) {
            keys.addElement(TYPE_PAGE_WRITER);
            checked = true;
        }
        if (instance instanceof RecordHeader) {
            keys.addElement(TYPE_RECORD_HEADER);
            checked = true;
        }
        if (instance instanceof RecordReader2) {
            keys.addElement(TYPE_RECORD_READER);
            checked = true;
        }
        if (instance instanceof HeaderSink) {
            keys.addElement(TYPE_HEADER_SINK);
            checked = true;
        }

        if (instance instanceof WritableRecord) {
            keys.addElement(TYPE_WRITABLE_RECORD);
            checked = true;
        }
        if (instance instanceof RecordWriter) {
            keys.addElement(TYPE_RECORD_WRITER);
            checked = true;
        }
        if (instance instanceof FieldItem) {
            keys.addElement(TYPE_FIELD_ITEM);
            checked = true;
        }
        if (instance instanceof Memo) {
            keys.addElement(TYPE_MEMO);
            checked = true;
        }
        if (instance instanceof RecordSink) {
            keys.addElement(TYPE_RECORD_SINK);
            checked = true;
        }

        if (checked == false) {
            throw new RuntimeException(recordImpl + " no allowed here");
        }

        // which name parts are used (creator specific ? type specific ?
        // common ?)
        StringBuffer parts = new StringBuffer();
        if (instance.getCreatorFilter() != null) {
            parts.append("_" + instance.getCreatorFilter());
        }
        if (instance.getTypeFilter() != null) {
            parts.append("_" + instance.getTypeFilter());
        }
        String nameParts = parts.toString();

        Enumeration keysEnum = keys.elements();
        String ifc = null;
        while (keysEnum.hasMoreElements()) {
            ifc = (String) keysEnum.nextElement();
            handlers.put(ifc + nameParts, recordImpl);
        }
    }

    /**
     * The holder is parented before it is stored; a null argument throws NullPointerException.
     */
    public void setCategoryHolder(CategoryHolder table) {
        table.setParent(this);
        this.categoryHolder = table;
    }

    protected void setContext(PdbHeader dbh) {
        dbh.setParent(this);
        this.context = dbh;
    }

    protected void setSize(int size) {
        this.size = size;
    }

    /**
     * An index at or beyond the array length raises RuntimeException and a negative one
     * ArrayIndexOutOfBoundsException. The active count cache is cleared and the item parented to
     * this database.
     */
    public void setItem(int i, Record item) {
        if (i >= (this.items.length)) {
            throw new RuntimeException("Record can not be set to index " + i);
        }

        this.items[i] = item;
        this.activeCount = -1;
        item.setParent(this);
    }

    /**
     * As with setCategoryHolder, null is not accepted.
     */
    public void setAppInfoHolder(AppInfoHolder data) {
        data.setParent(this);
        this.appInfoHolder = data;
    }

}
