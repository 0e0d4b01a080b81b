package app.contacts;

/**
 * Holds a phone number and a type code that is not range-checked. toString prefixes the number
 * with a fixed display name for codes 0 to 7, for example "(Fax) 555" for type 2, and with
 * "-unknown-" for any other code. Range checks happen only in Contact.setPhoneType.
 */
public class PhoneEntry implements LabelConstants {

	private String number;

	public int type;

	public String getNumber() {
		return number;
	}

	public int getType() {
		return type;
	}

	private String getTypeName() {
		int i = type;
		switch (i) {
			case 0 :
				return "B\u00fcro";

			case 1 :
				return "Privat";

			case 2 :
				return "Fax";

			case 3 :
				return "Andere";

			case 4 :
				return "E-Mail";

			case 5 :
				return "Haupt";

			case 6 :
				return "Pager";

			case 7 :
				return "Handy";

			default :
				return "-unknown-";
		}
	}

	public void reset() {
	}

	public void setNumber(String number) {
		this.number = number;
	}

	

	public void setType(int type) {
		this.type = type;
	}

	public String toString() {
		StringBuffer ret = new StringBuffer();
		ret.append("(" + this.getTypeName() + ") ");
		ret.append(this.getNumber());
		return ret.toString();
	}

}
