/*
 * Adds a visit step for memos to an item parser.
 */
package app.dbreader;

import java.io.IOException;

public abstract interface RecordSink extends ItemParser
{
  public abstract void visit(Memo memo)
    throws IOException;
}
