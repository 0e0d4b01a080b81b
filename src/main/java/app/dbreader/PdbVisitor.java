/*
 * Visitor over a database: begin and end calls, the header, categories, records, entries and
 * items, plus text output methods.
 */
package app.dbreader;

public interface PdbVisitor {
    boolean acceptHeader(PdbHeader header);

    void begin();

    void end();

    void run() throws Exception;

    void visitEntry(RecordTypes entry);

    void writeLine(String s);

    void writeTitle(String s);

    void writeText(String text);

    void visitCategories(CategoryHolder categories) throws Exception;

    void writeHeader(PdbHeader header) throws Exception;

    void visitRecord(Record record) throws Exception;

    void visitItem(AppInfoHolder record) throws Exception;
}
