/*
 * Stream writer that passes app info to the given holder.
 */
package app.dbreader;

import java.io.IOException;

public interface PageWriter extends StreamWriter {

  public void writeAppInfo(AppInfoHolder writer) throws IOException;
}
