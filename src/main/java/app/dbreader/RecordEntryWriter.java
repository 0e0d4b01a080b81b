/*
 * Reads one record entry from the stream into a record, in this order: an int offset, a flag byte,
 * then three bytes of record data.
 */
package app.dbreader;

import java.io.IOException;

public final class RecordEntryWriter extends ItemReader implements RecordWriter, ItemParser, Named {
    public void write(WritableRecord record) throws IOException {
        record.setRecordOffset(readInt());
        record.setFlags(readByte());
        record.setRecordData(readBytes(3));
    }

    public void parseRecord(Record record) throws IOException {
        // Requires a WritableRecord.
        write((WritableRecord) record);
    }
}
