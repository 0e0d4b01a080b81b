package app.dbreader;

public abstract class RecordAccessor extends ItemAccessor {
    /**
     * The container must be a CategoryTable or the cast throws.
     */
    public final CategoryTable getCategories() {
        return (CategoryTable) this.getWriter();
    }

    public final int getRecordIndex() {
        return this.getRecord().getIndex();
    }

    public final String getCategoryLabel() {
        // Looks up the label by the record index, not by a category number.
        return this.getCategories().getCategoryLabel(this.getRecordIndex());
    }

    public final WritableRecord getRecord() {
        // The user object must be a WritableRecord or the cast throws.
        return (WritableRecord) this.getUserObject();
    }

    public final boolean isRecordFlagB() {
        return this.getRecord().isDeleted();
    }

    public final boolean isRecordFlagC() {
        return this.getRecord().isPrivate();
    }
}
