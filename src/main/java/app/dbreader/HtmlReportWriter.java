package app.dbreader;

import java.io.IOException;

public interface HtmlReportWriter extends StreamWriter {
    /**
     * Produces and writes an HTML report for records.
     */
    String getHtmlHeader();

    void render(RecordTypes rec);

    void writeTitle(String title);

    void writeBody(String html);

    void flush() throws IOException;
}
