/*
 * Views the held user object as a writable record. It gets the record's category number, the
 * matching label from the category table, and the deleted and private states.
 */
package app.dbreader;

public abstract class RecordAccessor extends ItemAccessor {
    public final CategoryTable getCategories() {
        // Requires the holder to be a CategoryTable, or a ClassCastException is thrown.
        return (CategoryTable) this.getCategoryHolder();
    }

    public final int getRecordCategory() {
        return this.getRecord().getCategory();
    }

    public final String getCategoryLabel() {
        return this.getCategories().getCategoryLabel(this.getRecordCategory());
    }

    public final WritableRecord getRecord() {
        // Requires the user object to be a WritableRecord.
        return (WritableRecord) this.getUserObject();
    }

    public final boolean isRecordDeleted() {
        return this.getRecord().isDeleted();
    }

    public final boolean isRecordPrivate() {
        return this.getRecord().isPrivate();
    }
}
