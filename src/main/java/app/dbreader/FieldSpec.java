/*
 * Record header describing one field: its length, label and visibility.
 */
package app.dbreader;

public interface FieldSpec extends RecordHeader {

    public int getLength();

    public String getLabel();

    public boolean isOptional();

    public boolean isHidden();
}
