/*
 * Holds a string value and a type code; setType rejects codes outside 0 to 5 with a
 * RuntimeException, but the public type field can be assigned directly without that check.
 */
package app.contacts;

public class ChatEntry implements LabelConstants {

  
  public int type;
  
  private String value;
  
  public String getValue() {
    return value;
  }

  public int getType() {
    return type;
  }
 
  public void setValue(String value) {
	    this.value = value;
	  }

  
  public void setType(int type) {
    if (type < 0 || type >5)
      throw new RuntimeException("Index for caht type "+type+
          " is out of range (-1 < i < "+5+")");  
	this.type = type;
  }
  
}
