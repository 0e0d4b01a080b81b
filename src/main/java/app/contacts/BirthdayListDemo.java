package app.contacts;

public class BirthdayListDemo extends BirthdayHtmlPage
{
  public String getTitle()
  {
    return "BirthdayList2HTMLDemo";
  }
}
