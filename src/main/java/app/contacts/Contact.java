/*
 * Holds one contact record: name, two emails, notes, nickname, address, birthday, nine free
 * fields, and slots for seven phones, three chat entries (kept as Address objects) and two address
 * fields (kept as ChatEntry objects). The slots are created on first access, and most text setters
 * turn blank input into null through nullIfBlank. Type labels and the name-first flag come from
 * the ContactPreferences that serves as the category holder. The count value picks the primary
 * phone slot, which is the last counted one.
 */
package app.contacts;

import app.dbreader.Record;
import app.dbreader.RecordAccessor;
import app.dbreader.RecordHeader;

import java.util.Date;

public class Contact extends RecordAccessor implements LabelConstants, RecordHeader {
	private int count = 0;
	private String email = null;
	private String email2 = null;
	private String name = null;
	private String notes = null;
	protected int rank ;
	private String nickname ;
	
	/**
	 * Every array starts with null entries; getPhone, getChatEntry and getAddressField create a
	 * slot on first access, so callers going through them never see null.
	 */
	private PhoneEntry[] phones = new PhoneEntry[7];
	private Address[] chats = new Address[3];
	private ChatEntry[] addresses= new ChatEntry[2];
	
	
	/**
	 * Free fields are read and written by raw index, so an index outside 0 to 8 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private String[] otherFields = new String[9];
	private String address = null;
	private Date birthday = null;
	private int reserved = 0;
	private int recordCount = 0;

	
	public void checkChatIndex(int i) {
		if (i < 0 || i > 2)
			throw new RuntimeException("Index " + i + " out of Range (-1 < i < " + 3 + ")");

	}
		public void checkAddressIndex(int i) {
			if (i < 0 || i > 1)
				throw new RuntimeException("Index for chat field " + i + " out of Range (-1 < i < " + 2 + ")");

		}
	
	public void checkPhoneIndex(int i) {
		if (i < 0 || i > 6)
			throw new RuntimeException("Index for phone " + i + " out of Range (-1 < i < " + 7 + ")");

	}
	/**
	 * Accepts phone type codes 0 through 8, which is nine values.
	 */
	public void checkPhoneTypeIndex(int i) {
		if (i < 0 || i > 8)
			throw new RuntimeException("Index for phone type" + i + " out of Range (-1 < i < " + 8 + ")");
	}

	
	public String getChatValue(int i) {
		return getChatEntry(i).getZip();
	}
	
	public String getChatTypeName(int i) {
		// The stored chat type code is turned into a display label by the preferences.
		int index = getChatEntry(i).getAddressType();
		return getAddressBook().getChatTypeLabel(index);
	}

	public Date getBirthday() {
		return birthday;
	}

	
	public String getChatLabel(int i) {
		return getChatEntry(i).getAddressLine4();
	}

	public final String getName() {
		return name;
	}

	public final int getTextLength() {
		int size = 0;
		if (getName() != null) {

			if (getEmail() != null) {
				size += getEmail().length();
				size++;
			}
			if (getEmail2() != null) {
				size += getEmail2().length();
				size++;
			}
			size++;
		}

		return size;
	}

	private Address getChatEntry(int i) {
		checkChatIndex(i);
		if (chats[i] == null) {
			Address chatAddress = new Address();
			chats[i] = chatAddress;
		}
		return chats[i];
	}
	

	
	public ContactPreferences getAddressBook() {
		// The category holder must be a ContactPreferences, otherwise this cast throws
		// ClassCastException.
		return (ContactPreferences)getCategoryHolder();
	}
	
	public ChatEntry getAddressField(int i){
	    checkAddressIndex(i);
	    ChatEntry address = addresses[i];
	    if (address == null){
	      address = new ChatEntry();
	      addresses[i] = address;
	    }
	    return address;
	}
	
	public PhoneEntry getPhone(int i) {
		checkPhoneIndex(i);
		PhoneEntry phoneEntry = phones[i];
		if (phoneEntry == null) {
			phoneEntry = new PhoneEntry();
			phones[i] = phoneEntry;
		}
		return phoneEntry;
	}

	public String getChatData(int i) {
		return getChatEntry(i).getAddressLine3();
	}

	public String getCreator() {
		return "PAdd";
	}

	/**
	 * Keeps the record as this contact's user object, where getRecord reads it, and counts it.
	 */
	public void addRecord(Record record) {
		setUserObject(record);
		recordCount++;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public String getOtherField(int i) {
		return otherFields[i];
	}
	
	public int getCount() {
		return count;
	}

	public String getPrimaryPhoneLine() {
		// Uses the last counted phone as the primary one; a count of 0 gives no line.
		int i = getCount() - 1;
		if (i < 0 || getPhoneNumber(i) == null)
			return "";
		StringBuffer out = new StringBuffer();
		out.append(getPhoneNumber(i));
		// Only the first letter of the type label is shown, so "555-1234" with the label "Work"
		// gives "555-1234 (W)"; an empty label would throw StringIndexOutOfBoundsException.
		out.append(" (" + this.getPhoneTypeLabel(i).substring(0, 1) + ")");
		return out.toString();
	}

	public String getPrimaryEmailLine() {
		int i = getCount() - 1;
		if (i < 0 || getPhoneNumber(i) == null)
			return "";
		StringBuffer out = new StringBuffer();
		// Picks the same slot as getPrimaryPhoneLine, but the number goes through getPhoneHtml, so
		// it comes out escaped and wrapped in a mailto link.
		out.append(getPhoneHtml(i));
		out.append(" (" + this.getPhoneTypeLabel(i).substring(0, 1) + ")");
		return out.toString();
	}

	public String getEmail2() {
		return email2;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * When isNameFirst is false, the two emails are joined with ", "; when it is true, the name
	 * comes first, then the first email. Name "Ann" with email "a@x" gives "Ann, a@x"; if every
	 * field is null the result is "".
	 */
	public String getSummary() {
		StringBuffer b = new StringBuffer();
		boolean isFirst = true;
		if (isNameFirst() == false) {

			if (getEmail() != null) {
				b.append(getEmail());
				isFirst = false;
			}
			if (getEmail2() != null) {
				if (isFirst == false)
					b.append(", ");
				b.append(getEmail2());
			}

		}
		else { //Name First!

			if (getName() != null) {
				b.append(getName());
				isFirst = false;
			}
			if (getEmail() != null) {
				if (isFirst == false)
					b.append(", ");
				b.append(getEmail());

			}
		}
		return b.toString();
	}

	public String getAddress() {
		return address;
	}

	
	public String getPhoneNumber(int i) {
		checkPhoneIndex(i);
		// getPhone creates an untouched slot, whose number is null.
		return this.getPhone(i).getNumber();
	}

	public String getPhoneHtml(int i) {
		String number = getPhoneNumber(i);
		// isPhoneLinkable returns true, so the result is a mailto link whose target and text are
		// both the escaped number; "a&b" becomes <a href='mailto:a&amp;b'>a&amp;b</a>.
		if (isPhoneLinkable(i)) {
			StringBuffer out = new StringBuffer();
			out.append("<a href='mailto:");
			out.append(escapeHtml(getPhoneNumber(i)));
			out.append("'>" + escapeHtml(getPhoneNumber(i)) + "</a>");
			return out.toString();
		}
		else
			return escapeHtml(phones[i].getNumber());
	}

	/**
	 * Uses the same five-entity mapping as the birthday page, and null comes back as null.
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

	public String getPrimaryEmailHtml() {
		int i = getCount() - 1;
		if (i < 0 || getPhoneNumber(i) == null)
			return "";
		StringBuffer out = new StringBuffer();
		out.append(getPhoneHtml(i));
		out.append(" (" + this.getPhoneTypeLabel(i).substring(0, 1) + ")");
		return out.toString();
	}

	

	public int getPhoneTypeCode(int i) {
		return getPhone(i).getType();
	}

	public String getPhoneTypeLabel(int i) {
		// Looks the phone's stored type code up in the preferences to get its display label.
		int index = getPhone(i).getType();

		return this.getAddressBook().getPhoneTypeDisplayLabel(index);
	}

	

	public String getChatName(int i) {
		return getChatEntry(i).getAddressLine1();
	}

	public String getNotes() {
		return notes;
	}

	public String getType() {
		return "DATA";
	}

	public String getNickname() {
		return nickname;
	}

	

	public String getChatUrl(int i) {
		return getChatEntry(i).getAddressLine3();
	}

	

	/**
	 * Scans all nine slots and stops at the first non-null one; blanks are stored as null by
	 * setOtherField, so they do not count.
	 */
	public boolean hasOtherFields() {
		for (int i = 0; i < 9; i++)
			if (getOtherField(i) != null)
				return true;
		return false;
	}

	public boolean isPhoneLinkable(int i) {

		return true;
	}

	/**
	 * True only for index count-1, so a count of 3 marks index 2, and a count of 0 matches no
	 * valid index.
	 */
	public boolean isLastIndex(int i) {
		if (i == getCount() - 1)
			return true;
		else return false;
	}

	public boolean isNameFirst() {
		// Name-first order follows the preferences' sort-by-company flag, which ContactSerializer
		// sets from the stream.
		return this.getAddressBook().isSortByCompany();
	}

	public void setChatName(int i, String name) {
		getChatEntry(i).setAddressLine1(nullIfBlank(name));
	}

	

	public void setChatType(int i, int type) {
		getChatEntry(i).setAddressType(type);
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	
	/**
	 * Stores the value as given, without nullIfBlank; setAddressType relies on the 0 to 5 check in
	 * ChatEntry.setType.
	 */
	public void setAddressValue(int i,String value){
	  getAddressField(i).setValue(value);
	}
	public void setAddressType(int i,int type){
	  getAddressField(i).setType(type);
	}
	
	public void setChatHandle(int i, String handle) {
		getChatEntry(i).setAddressLine2(nullIfBlank(handle));
	}

	public void setName(String name) {
		this.name = nullIfBlank(name);
	}

	public final void setRank(int rank) {
		this.rank = rank;
	}

	private void setChatEntry(int i, Address entry) {
		chats[i] = entry;

	}

	

	

	public void setChatUrl(int i, String value) {
		getChatEntry(i).setAddressLine3(nullIfBlank(value));
	}
	

	public void setOtherField(int i, String value) {
		this.otherFields[i] = nullIfBlank(value);
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Writes the same field as setBirthday.
	 */
	public void setBirthdayDate(Date date) {
		this.birthday = date;
	}

	public void setEmail2(String email2) {
		this.email2 = nullIfBlank(email2);
	}

	public void setEmail(String email) {
		this.email = nullIfBlank(email);
	}

	public void setAddress(String address) {
		this.address = nullIfBlank(address);
	}

	public void setPhoneNumber(int index, String text) {
		getPhone(index).setNumber(nullIfBlank(text));
	}

	/**
	 * phone index 0-6
	 * type 0-8 (0=work, 1= home ..)
	 */
	public void setPhoneType(int phone, int type) {
		// The type is checked before getPhone runs, so an invalid type throws before any phone
		// slot is created.
		this.checkPhoneTypeIndex(type);
		getPhone(phone).setType(type);

	}

	public void setChatLabel(int i, String label) {
		getChatEntry(i).setAddressLine4(nullIfBlank(label));
	}
public void setNotes(String notes) {
		this.notes =nullIfBlank(notes);
	}
	public void setNickname(String nickname) {
		// The nickname is stored as given, so a blank string stays blank instead of becoming null.
		this.nickname = nickname;
	}

	public void setChatValue(int i, String value) {
		// The chat value goes into the Address zip field, where getChatValue reads it back.
		getChatEntry(i).setZip(nullIfBlank(value));

	}
	
}
