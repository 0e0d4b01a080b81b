/*
 * A record whose attribute flags, category and unique id can be changed.
 */
package app.dbreader;

/**
 * schnittstelle fuer die veraenlderbaren werte
 */
public interface WritableRecord extends Record {
    /**
     * Bit masks in the upper half of the attribute byte. A value such as 0x90 carries both
     * FLAG_PRIVATE and FLAG_DELETED.
     */
    public static final int FLAG_8 = 0x08;
    public static final int FLAG_PRIVATE = 0x10;
    public static final int FLAG_DIRTY = 0x20;
    public static final int FLAG_ARCHIVED = 0x40;
    public static final int FLAG_DELETED = 0x80;

    int getFlags();

    int getCategory();

    boolean isDeleted();

    boolean isArchived();

    boolean isDirty();

    boolean isPrivate();

    /**
     * The byte overload exists alongside the int one; as a Java byte, 0x80 is negative.
     */
    void setFlags(byte flags);

    void setFlags(int flags);

    void setCategory(int category);

    void setDeleted(boolean value);

    void setArchived(boolean value);

    void setDirty(boolean value);

    void setPrivate(boolean value);

    void setUniqueId(int uniqueId);
}
