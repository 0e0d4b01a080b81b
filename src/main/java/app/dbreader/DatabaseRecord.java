/*
 * A record object that, when it has no parent, makes a new Database its parent and category
 * holder; getHeader reads the header of that parent.
 */
package app.dbreader;

public class DatabaseRecord extends PdbObject implements CategoryHolder
{
  public String getCreator()
  {
    return null;
  }

  /**
   * The first call creates and links the Database, and later calls return that same parent, so
   * getHeader also triggers the creation.
   */
  public final Database getDatabase() { if (getParent() == null) {
      Database db = new Database();
      setParent(db);
      db.setCategoryHolder(this);
    }

    return (Database)getParent();
  }

  public final PdbHeader getHeader()
  {
    return getDatabase().getContext();
  }

  public String getType()
  {
    return null;
  }
}
