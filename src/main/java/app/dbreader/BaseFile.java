/*
 * Writer base that holds the Database to be written and gives shortcuts to its category holder,
 * records and record headers. setDatabase must be called before any shortcut, or they throw
 * NullPointerException.
 */
package app.dbreader;

import java.io.File;

public abstract class BaseFile
  extends DatabaseWriter  {

    private Database database;
  // utilities
  public final CategoryHolder getCategoryHolder() {
    return this.getDatabase().getCategoryHolder();
  }

  public final Database getDatabase() {
    return this.database;
  }

  /**
   * Throws ArrayIndexOutOfBoundsException for an index outside the allocated records.
   */
  public final RecordHeader getRecordHeader(int index) {
    return this.getDatabase().getItem(index).getRecordHeader();
  }

  public final int getRecordCount() {
    return this.getDatabase().getRecordCount();
  }

  /**
   * No path gives the current folder with its separator; a directory gets a separator added; any
   * other path gives empty.
   */
  public final String getDirectoryPrefix() {
    if (this.getFileNamePath() == null) {
      return "." + File.separator;
    }
    if (new File(this.getFileNamePath()).isDirectory()) {
      return this.getFileNamePath() + File.separator;
    }
    return "";
  }

  protected final String getFileNamePath() {
    return this.getFileName();
  }

  /**
   * Casts, so the argument must actually be a Database or a ClassCastException follows.
   */
  public final void setDatabase(RecordTypes database) {
    this.database = (Database) database;
  }
  public final void setDatabase(Database database) {
    this.database = database;
  }
}
