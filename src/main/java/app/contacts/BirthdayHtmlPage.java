/*
 * Writes one HTML page that lists contacts with a birthday, grouped under month headings. flush
 * gets the contacts from BirthdaySorter, which drops deleted records and records without a
 * birthday and orders the rest by month, day, year and summary. For each contact it adds a heading
 * row whenever the calendar month changes, then a row from buildRow. It writes the list and the
 * footer into the body and saves the file. getBirthdayRow looks a record up by position and reuses
 * buildRow, so both paths give the same row layout.
 */
package app.contacts;

import app.dbreader.HtmlReport;
import app.dbreader.RecordHeader;
import app.html.HtmlBody;
import app.html.HtmlDocument;
import app.html.HtmlElement;
import app.html.HtmlGroup;
import app.html.HtmlList;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class BirthdayHtmlPage extends HtmlReport implements LabelConstants {

	public String getTitle(){
		return "BirthdayHtmlList";
	}
	public String getCreator(){
		return "PAdd";
	}
	

	
	    
	    
	    public HtmlGroup getBirthdayRow (int index){
	      // The header returned for this index must be a Contact, or the cast in buildRow throws
	      // ClassCastException.
	      return buildRow(this.getRecordHeader(index));
	    }
	    
	    
 
    
    
    public HtmlGroup buildRow(RecordHeader record) {
        Contact contact = (Contact)record;
        HtmlGroup group = new HtmlGroup();
        
          // Uses the default locale, so 5 March 1985 prints as "Tue, 5 Mar 1985", with the day not
          // padded.
          DateFormat df = new SimpleDateFormat("EEE, d MMM yyyy");
         
          // A contact without a birthday gives an empty group, which adds nothing to the list.
          if (contact.getBirthday () != null){
          	HtmlElement td = new HtmlElement(); 
          td.openTag();
          td.closeTag();
          td.setWidth(30);
          // The anchor name is the contact's record count, so the date cell can serve as a link
          // target; the date text follows the opening tag.
          td.setContent("<a name='"+contact.getRecordCount()+"'>"+
          		df.format(contact.getBirthday()));
          group.add(td);
          HtmlElement summary = new HtmlElement();
        summary.openCell();
        summary.closeTag();
        // The summary is escaped so that characters like & or < in names or emails show as text
        // instead of being read as markup.
        summary.setContent(escapeHtml(contact.getSummary()));
        group.add(summary);
          }
       return group;
    }

  
	public String getType(){
    return "DATA";
  }

	/**
	 * Maps five characters to entities, so "A&B <x>" becomes "A&amp;B &lt;x&gt;"; a null input
	 * comes back as null.
	 */
	private static String escapeHtml(String s) {
		if (s == null)
			return null;
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			switch (ch) {
				case '&' : out.append("&amp;"); break;
				case '<' : out.append("&lt;"); break;
				case '>' : out.append("&gt;"); break;
				case '"' : out.append("&quot;"); break;
				case '\'' : out.append("&#39;"); break;
				default : out.append(ch);
			}
		}
		return out.toString();
	}

	
	
    public void flush() {
    	
        HtmlDocument doc = new HtmlDocument();
        HtmlBody body = doc.getBody();
        
        // start above any real month so the first contact opens a heading
        int month=14;
        Calendar cal = new GregorianCalendar();
        HtmlList birthdays = new HtmlList();
   
        birthdays.begin();
        birthdays.setListType(1);
        // The file goes under the directory prefix with the shared report extension, and the title
        // starts with the database name.
        doc.setFileName(this.getDirectoryPrefix()+ "BirthdayList"+HtmlReport.fileExtension);
        doc.setTitle(this.getDatabaseName()+" BirthdayList");
       
        // The sorter leaves out contacts without a birthday, so cal.setTime below never gets null,
        // which would throw.
        BirthdaySorter sorter = new BirthdaySorter(this.getDatabase());
        Contact[] contactArray = 
        	  sorter.getSortedContacts();
        
        for (int i = 0; i < contactArray.length; i++) {
            Contact c = contactArray[i];
             
          cal.setTime(c.getBirthday());
          // Calendar.MONTH runs from 0 to 11, so the starting 14 always differs on the first pass.
          // Because contacts arrive sorted by month, each month gets exactly one heading: two
          // March birthdays followed by an April one give the headings March and April.
          if (cal.get(Calendar.MONTH) != month){
        	  month = cal.get(Calendar.MONTH);
              HtmlElement monthCell = new HtmlElement();
               monthCell.openCell();
               // The heading spans two columns, matching the date and summary cells that buildRow
               // produces.
               monthCell.setSpan(2);
              DateFormat df = new SimpleDateFormat("MMMM");
             
              // "MMMM" gives the full month name in the default locale, for example "March".
              monthCell.setContent("<h4>"+df.format(c.getBirthday())+"</h4>");
              
              HtmlGroup monthRow = new HtmlGroup();
              monthRow.add(monthCell);
              
              birthdays.add(monthRow);
          
          }
          
          birthdays.add(buildRow(contactArray[i]));
        }
        
        // The list and the footer must be written into the body before save, which writes the
        // document to the file name set above.
        body.writeNested(birthdays);
        body.writeLine(htmlFooter());
        
        doc.save();
        
    }

}
