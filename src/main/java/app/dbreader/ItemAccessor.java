/*
 * Base for objects whose parent is a Record; database, header, category holder and index are all
 * reached through that record, so setRecord must run before any of them.
 */
package app.dbreader;

public abstract class ItemAccessor
        extends PdbObject {

    // utilities
    public final CategoryHolder getCategoryHolder() {
        return this.getDatabase().getCategoryHolder();
    }

    public final Database getDatabase() {
        return this.getRecord().getDbInfo();
    }

    public final PdbHeader getHeader() {
        return this.getDatabase().getContext();
    }

    public Record getRecord() {
        return (Record) this.getParent();
    }

    public final int getRecordIndex() {
        return this.getRecord().getRecordIndex();
    }

    public final void setRecord(Record sc) {
        this.setParent(sc);
    }

}
