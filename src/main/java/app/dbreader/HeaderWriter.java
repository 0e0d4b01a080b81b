/*
 * Writable whose writeTo fills a category holder from its bytes.
 */
package app.dbreader;

import java.io.IOException;

public interface HeaderWriter extends Writable {

  public abstract void writeTo(CategoryHolder database) throws IOException;
}
