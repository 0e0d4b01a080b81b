package app.fields;

/**
 * Source of named field sets, handed in by the caller that collects the fields.
 */
public interface RecordBuilderSource {

    /**
     * Called once for each set; the header export names its set "Database Header".
     */
    public FieldSet createFieldSet(String name);
}
