/*
 * Byte source that decodes its bytes into a category holder.
 */
package app.dbreader;

import java.io.IOException;

public interface Writable extends ByteSource {

  public abstract void writeTo(CategoryHolder writer) throws IOException;
}
