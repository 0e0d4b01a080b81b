/*
 * Reads the address-book preference block into the ContactPreferences passed in, after the
 * superclass has read its own part. The reads must stay in this order: an unused word, the phone
 * index, sixteen field-order words, padding, the labels, the display index, a reserved word, the
 * sort flag and a display byte.
 */
package app.contacts;

import app.dbreader.CategoryHolder;
import app.dbreader.HeaderReader;
import app.dbreader.HeaderWriter;
import app.dbreader.Named;
import app.dbreader.Writable;

import java.io.IOException;

public final class ContactSerializer extends HeaderReader implements HeaderWriter, Writable, Named, LabelConstants {
	public String getCreator(){
		return "PAdd";
	}
	public String getType(){
		return "DATA";
	}

	
	

	public void writeTo(CategoryHolder h) throws IOException {
		super.writeTo(h);
		ContactPreferences prefs = (ContactPreferences) h;
		//16 bit unknown field
		readShort();

		prefs.setPhoneIndex(readByte());

		//--read field order
		for (int i = 0; i < 16; i++) {
			prefs.setFieldOrder( i ,readShort()
				);
		}

		readByte();
		skipHeader();
		skipBytes(4);
		// Each label is a fixed 16-byte padded string, read once for each of the FIELD_COUNT
		// fields.
		for (int i = 0; i < FIELD_COUNT; i++) {
			String s = readPaddedString(16);
			prefs.setLabel(i, s);
		}
		prefs.setDisplayIndex(readShort()
			);
		readShort(); // reserved
		// Any non-zero byte turns sort-by-company on, and Contact.isNameFirst reads that flag.
		if (readByte() == 0x00)
			prefs.setSortByCompany(false);
		else
			prefs.setSortByCompany(true);
		// display field
		readByte();
	}

	/**
	 * Skips one reserved 16-bit word.
	 */
	private void skipHeader() throws IOException {
		skipBytes(2);
	}
}
