package app.dbreader;

/**
 * schnittstelle fuer die veraenlderbaren werte
 */
public interface WritableRecord extends Record {
    public static final int FLAG_8 = 0x08;
    public static final int FLAG_16 = 0x10;
    public static final int FLAG_32 = 0x20;
    public static final int FLAG_64 = 0x40;
    public static final int FLAG_128 = 0x80;

    int getFlags();

    int getIndex();

    boolean isDeleted();

    boolean isArchived();

    boolean isDirty();

    boolean isPrivate();

    void setFlags(byte flags);

    void setIndex(int ix);

    void setSize(int value);

    void setDeleted(boolean value);

    void setArchived(boolean value);

    void setDirty(boolean value);

    void setPrivate(boolean value);

    void setCategory(int cat);
}
