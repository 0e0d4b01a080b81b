/*
 * Builds a Database from the stream in one forward pass, keeping a running byte offset so each
 * variable block can be sized from offsets stored in the header and record list. The decoding of
 * list entries, category data, sort info, record headers and record bodies comes from handler
 * classes found through Database's static registry, so these must be registered first; a missing
 * role throws RuntimeException. The stream must be set before readDatabase, since open only stores
 * a file name. The stream is closed at the end, so each reader reads one database.
 */
package app.dbreader;

import java.io.IOException;

/**
 * Reads a whole database file: header, record list, optional category and sort info blocks, then each
 * record's content.
 */
public abstract class DatabaseReader2
        extends BinaryReader
        implements ByteSource,
        Opener {


    public DatabaseReader2() {
        super();
    }

    public DatabaseReader2(String file) {
        super(file);
    }

    /**
     * A null filter accepts any value; a set filter must equal the header's creator or type
     * exactly.
     */
    protected final void checkHeader(PdbHeader header) {
        if ((null != this.getCreatorFilter()) && (false == this.getCreatorFilter().equals(header.getCreatorName()))) {
            throw new RuntimeException("wrong Reader for that Database !");
        }
        if ((null != this.getTypeFilter()) && (false == this.getTypeFilter().equals(header.getTypeString()))) {
            throw new RuntimeException("wrong Reader for that Database !");
        }
    }

    public RecordTypes readDatabase()
            throws Exception {
        Database database = new Database();

        // Bytes available before anything is read; this serves as the file size for bounds checks
        // and the last record's length.
        int size = this.getStream().available();
        database.setSize(size);

        // The header must be decoded first: the filter check, the record count and every offset
        // below come from it.
        new HeaderRecord(this.getStream()).writeFields(database.getContext());
        this.checkHeader(database.getContext());


        int records = database.getRecordCount();
        // An empty database is returned with no item array allocated.
        if (records <= 0) {
            this.getStream().close();
            return database;
        }
        // Each record needs at least one byte, so a count above the byte total cannot be valid.
        if (records > size) {
            throw new IOException("Invalid record count " + records + " in database");
        }

        database.allocateItems(records);

        Class parserType = database.getRecordListReaderHandler();
        Class recordType = database.getRecordHandler();

        ItemParser parser = (ItemParser) parserType.newInstance();
        parser.setStream(this.getStream());

        // List entries are read in order; each parseRecord call must consume exactly one entry,
        // since the next starts where it stops.
        for (int i = 0; i < database.getRecordCount(); i++) {
            System.out.print("."); // Parsing Records
            Record item = (Record) recordType.newInstance();
            parser.parseRecord(item);
            item.setParent(database);
            item.setRecordIndex(i);
            database.setItem(i, item);
        }

        // Two bytes after the record list are consumed and discarded, and the offset counts them
        // too.
        this.readBytes(2);
        int offset = database.getContext().getHeaderSize();
        offset += 2;
        // Every entry is taken as the size of the first: a header size of 100 and 10 entries of 8
        // bytes give 100 + 2 + 80 = 182.
        offset += records * database.getItemAt(0).getRecordSize();

        int delta = 0;

        if (database.hasAppInfoArea()) {
            // With no sort info and no records the block is assumed to end at 80.
            int start = 80;
            // The block ends where the next one starts: the sort info block if present, otherwise
            // the first record's data.
            if (database.hasSortInfoArea()) {
                start = database.getContext().getSortInfoArea();
            } else if (database.getRecordCount() > 0) {
                start = database.getItemAt(0).getRecordOffset();
            }

            Writable buffer = (Writable) database.findHandler(RecordTypes.TYPE_WRITABLE).newInstance();
            CategoryHolder table = (CategoryHolder) database.findHandler(RecordTypes.TYPE_CATEGORY_HOLDER).newInstance();
            table.setParent(database);
            database.setCategoryHolder(table);

            // With start 300 and offset 182 the block is 118 bytes; checkLength rejects a negative
            // or oversized value before allocating.
            delta = start - offset;
            checkLength(delta, size);
            buffer.setBytes(this.readBytes(delta));
            // The Writable handler decodes the raw bytes into the category holder it is given.
            buffer.writeTo(table);

            offset += delta; // Categories (+App Info)
        }

        if (database.hasSortInfoArea()) { // Sort info
            System.out.println("");
            // Sort info runs from the current offset up to the first record's data.
            int end = database.getItemAt(0).getRecordOffset();

            AppInfoHolder appInfo = (AppInfoHolder) database.findHandler(RecordTypes.TYPE_APP_INFO).newInstance();
            RecordSerializer sortInfoReader = (RecordSerializer) database.findHandler(RecordTypes.TYPE_SERIALIZER).newInstance();

            database.setAppInfoHolder(appInfo);
            appInfo.setParent(database);

            // The sort info block starts where the category block ended.
            delta = end - offset;
            checkLength(delta, size);
            sortInfoReader.setBytes(this.readBytes(delta));
            sortInfoReader.writeAppInfo(appInfo);

            offset += delta; // Sort info
        }

        System.out.println("");
        // Lengths come from consecutive offsets and the last record runs to the end of the file:
        // offsets 400 and 450 with size 500 give 50 and 50. Records are assumed stored in offset
        // order.
        for (int i = 0; i < records - 1; i++) {
            System.out.print("."); // Reading Records
            Record current = database.getItemAt(i);
            Record next = database.getItemAt(i + 1);
            current.setRecordLength(next.getRecordOffset() - current.getRecordOffset());
        }
        Record last = database.getItemAt(records - 1);
        last.setRecordLength(size - last.getRecordOffset());


        RecordReader2 reader = (RecordReader2) database.findHandler(RecordTypes.TYPE_RECORD_READER).newInstance();
        Class headerType = database.findHandler(RecordTypes.TYPE_RECORD_HEADER);

        System.out.println("");
        // Bodies are read sequentially, so the stream must now sit at the first record's offset.
        for (int i = 0; i < database.getRecordCount(); i++) {
            System.out.print("."); // Reading Records' Content
            Record item = database.getItemAt(i);

            delta = item.getRecordLength();

            // Records of length one or less get no content and no header; their byte is skipped.
            if (delta > 1) {
                checkLength(delta, size);
                reader.setBytes(this.readBytes(delta));
                // A new header per record; addRecord links the item before readRecord decodes into
                // it, and setRecordHeader parents the header to the record.
                RecordHeader header = (RecordHeader) headerType.newInstance();
                header.addRecord(item);
                reader.readRecord(header);
                item.setRecordHeader(header);
            } else {
                this.skipBytes(delta);
            }
        }
        // Closed here, so the reader cannot be reused for another database.
        this.getStream().close();

        return database;
    }

    public final void open(String filename) {
        this.setFileName(filename);
    }

    /**
     * Bounds a block length to 0..size so a bad offset cannot cause a negative or huge allocation.
     */
    private static void checkLength(int length, int size) throws IOException {
        if (length < 0 || length > size) {
            throw new IOException("Invalid length " + length + " in database");
        }
    }
}
