package app.fields;

import java.util.Date;

/**
 * One named set of fields, each put under its own name.
 */
public interface FieldSet {

    /**
     * Each put stores one field under its name.
     */
    public void putString(String name, String value);

    public void putCode(String name, String value);

    public void putInt(String name, int value);

    public void putLong(String name, long value);

    /**
     * Also called with null, so a missing date still appears as a key; the header export does this
     * for an unset backup date.
     */
    public void putDate(String name, Date value);
}
