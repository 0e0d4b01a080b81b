/*
 * Names the contacts database file (creator "PAdd", type "DATA", name DB_NAME) for the inherited
 * reader. Its static block runs once, when the class is first initialized, so the register calls
 * on the six helper instances have run before any ContactDatabase is constructed.
 */
package app.contacts;

import app.dbreader.ByteSource;
import app.dbreader.DatabaseReader2;
import app.dbreader.Named;
import app.dbreader.Opener;
import app.dbreader.RecordEntryWriter;
import app.dbreader.ItemRecord;

public class ContactDatabase extends DatabaseReader2
  implements Named, ByteSource, Opener, LabelConstants
{
  static
  {
    new ItemRecord().registerClass();
    new RecordEntryWriter().registerSelf();
    new ContactSerializer().registerSelf();
    new ContactPreferences().registerClass();
    new AbbreviatedField().registerClass();
    new AbbreviatedEntry().registerSelf();
  }

  public ContactDatabase()
  {
  }

  /**
   * The file name goes to the inherited reader; BirthdayListDemo then calls readDatabase on the
   * new instance.
   */
  public ContactDatabase(String fileName)
  {
    super(fileName);
  }

  public String getCreator() {
    return "PAdd";
  }

  public String getType() {
    return "DATA";
  }

  public String createName() {
    return DB_NAME;
  }
}
