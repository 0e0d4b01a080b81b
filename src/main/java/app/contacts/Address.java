/*
 * Holds one postal address as a numeric type code, four free text lines and a zip code, and
 * renders a short summary for display. The type code is checked on set and turned into a label
 * only inside toString.
 */
package app.contacts;

public class Address
  implements LabelConstants
{
  /**
   * Starts at 0, which describeType labels "Adr. (B)".
   */
  private int addressType = 0;
  private String addressLine1 = null;
  private String addressLine2 = null;
  public String zip = null;
  private String addressLine4 = null;
  private String addressLine3 = null;

  public String getAddressLine1()
  {
    return addressLine1;
  }

  public String getAddressLine2() {
    return addressLine2;
  }

  public String getAddressLine3() {
    return addressLine3;
  }

  public String getAddressLine4() {
    return addressLine4;
  }

  public int getAddressType() {
    return addressType;
  }

  private String describeType() {
    switch (addressType) {
    case 0:
      return "Adr. (B)";
    case 1:
      return "Adr. (P)";
    case 2:
      return "Adr. (A)";
    }
    // Reached for code 3, which setAddressType accepts, so a stored 3 prints as "3 / unknown".
    return getAddressType() + " / unknown";
  }

  public String getZip() {
    return zip;
  }

  /**
   * Does nothing; the fields keep their values.
   */
  public void clear()
  {
  }

  public void setAddressLine1(String address) {
    addressLine1 = address;
  }

  public void setAddressLine2(String address) {
    addressLine2 = address;
  }

  public void setAddressLine3(String address) {
    addressLine3 = address;
  }

  public void setAddressLine4(String address) {
    addressLine4 = address;
  }

  public void setAddressType(int ttype) {
    // Accepts 0 to 3 and throws for anything else, leaving the old type in place.
    if ((ttype < 0) || (ttype > 3)) {
      throw new RuntimeException("index " + ttype + " for address type out of range (-1 < i < " + FIELD_3);
    }
    addressType = ttype;
  }

  public void setZip(String zip) {
    this.zip = zip;
  }

  public String toString() {
    // addressLine3 and addressLine4 are left out, and a null part prints as the text "null".
    return describeType() + " " + getAddressLine1() + " / " + getAddressLine2() + " / " + getZip();
  }
}
