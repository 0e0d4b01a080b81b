/*
 * Stream writer that formats a category holder's contents as output.
 */
package app.dbreader;

import java.io.IOException;

public interface Formatter extends StreamWriter {

    public void format(CategoryHolder database) throws IOException;

}
