package app.contacts;

public class BirthdayListDemo extends BirthdayHtmlPage
{
  public String getTitle()
  {
    return "BirthdayList2HTMLDemo";
  }

  /**
   * Reads the contacts database named first and writes BirthdayList.html into the folder named
   * second, or into the current folder.
   */
  public static void main(String[] args) throws Exception
  {
    if (args.length == 0) {
      System.out.println("usage: BirthdayListDemo ContactsDB-PAdd.pdb [output folder]");
      return;
    }
    BirthdayListDemo page = new BirthdayListDemo();
    if (args.length > 1) {
      page.setFileName(args[1]);
    }
    page.render(new ContactDatabase(args[0]).readDatabase());
  }
}
