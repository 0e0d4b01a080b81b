/*
 * Writes a holder's app-info block to the output.
 */
package app.dbreader;

import java.io.IOException;

public abstract interface RecordSerializer extends ByteSource
{
  public abstract void writeAppInfo(AppInfoHolder holder)
    throws IOException;
}
