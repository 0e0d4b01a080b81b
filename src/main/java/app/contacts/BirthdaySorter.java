package app.contacts;

import app.dbreader.BaseFile;
import app.dbreader.RecordTypes;
import app.dbreader.WritableRecord;
import app.util.ArrayUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

public class BirthdaySorter extends BaseFile {
	private RecordTypes source = null;
	private Contact[] sorted ;
	
	public BirthdaySorter(RecordTypes records){
		this.source = records; 
	}

	/**
	 * Built once and cached; later calls return the same array even if the source has changed.
	 */
	public Contact[] getSortedContacts(){
		Hashtable hash = new Hashtable();
		Vector keys = new Vector();
		
		if (sorted == null){
			 
		for (int i=0; i< source.getRecordCount(); i++){
			WritableRecord record =(WritableRecord)source.getItem(i);
			if (record.isDeleted() == true)
			  continue;
			Contact contact =  (Contact) record.getRecordHeader();
			if (contact == null || contact.getBirthday() == null) {
			  continue;
			}
			// The record index after a zero char keeps contacts with the same birth date and
			// summary apart, without changing the order of the others.
			String key = getSortKey(contact) + "\0" + i;
			hash.put(key, contact);
			keys.add(key);
		}
			ArrayUtil.sort(keys);
			sorted = new Contact[keys.size()];
		for (int i=0; i< keys.size();i++)
			sorted[i] = (Contact)hash.get(keys.get(i));
		
		}
		return sorted;
	}

	public void reset() {
		
	}
	
	/**
	 * Builds a key that sorts by birthday month, day, year, and then the summary.
	 */
	private String getSortKey(Contact contact){
		StringBuffer b = new StringBuffer();
		// Month first makes the order follow the calendar regardless of year; the five-digit year
		// pads e.g. 1980 to 01980 so the ties are broken by year.
		DateFormat df = new SimpleDateFormat("MM dd yyyyy");
		b.append(df.format(contact.getBirthday()));
		b.append(contact.getSummary());
		return b.toString();
	}
	
}
