/*
 * Writes one record list entry for a WritableRecord: its offset, flag byte, then raw data. process
 * casts, so other record types throw ClassCastException.
 */
package app.dbreader;

import java.io.IOException;

public final class FieldItem
        extends ItemBase
        implements Named,
        RecordProcessor {

    public void writeField(WritableRecord fs) throws IOException {
        this.writeInt(fs.getRecordOffset());
        this.writeByte(fs.getFlags());
        this.writeBytes(fs.getRecordData());
    }

    public void process(Record item) throws IOException {
        this.writeField((WritableRecord) item);
    }
}
