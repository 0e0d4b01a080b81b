/*
 * A writer that renders a record set and flushes the resulting report.
 */
package app.dbreader;

import java.io.IOException;

public interface HtmlReportWriter extends StreamWriter {
    void render(RecordTypes rec);

    void flush() throws IOException;
}
