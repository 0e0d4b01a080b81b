/*
 * Stores the 53 display labels of the contact preferences and the sort and display settings. Each
 * typed getter checks its own small index range and then offsets it into the shared labels array,
 * so all label access ends in getLabel and setLabel.
 */
package app.contacts;

import app.dbreader.CategoryDatabase;
import app.dbreader.CategoryHolder;
import app.dbreader.CategoryTable;
import app.dbreader.Named;

public final class ContactPreferences extends CategoryDatabase
  implements CategoryTable, CategoryHolder, LabelConstants, Named
{
  /**
   * Slots are null until setLabel fills them, so getLabel can return null for a valid index.
   */
  private String[] labels = new String[FIELD_COUNT];
  /**
   * Filled by setFieldOrder; an index outside 0 to 15 throws ArrayIndexOutOfBoundsException.
   */
  private int[] fieldOrder = new int[16];
  private int phoneIndex;
  private int displayIndex;
  private boolean sortByCompany;

  public String getChatTypeLabel(int index) {
    if ((index < 0) || (index > 3)) {
      throw new RuntimeException("indix for Chat Type Label out of range");
    }
    // The four chat type labels sit five slots apart: index 0 to 3 reads slots 23, 28, 33 and 38.
    return getLabel(23 + index * 5);
  }

  public String getSecondaryLabel(int index) {
    if ((index < 0) || (index > 5))
      throw new RuntimeException("indix for Chat Type Label out of range");
    // Index 0 to 5 reads slots 41 to 46.
    return getLabel(FIELD_41 + index);
  }

  public int getDisplayIndex() {
    return displayIndex;
  }

  public String getCreator() {
    return "PAdd";
  }

  public String getCustomFieldLabel(int index) {
    if ((index < 0) || (index > 8)) {
      throw new RuntimeException("indix for Custom Display Field Label out of range");
    }
    // Index 0 to 8 reads slots 14 to 22.
    return getLabel(FIELD_14 + index);
  }

  public String getDisplayFieldLabel(int index) {
    if ((index < 0) || (index >= FIELD_COUNT)) {
      throw new RuntimeException("index " + index + " for Display Field Label out of range (-1 < i < " + FIELD_COUNT + ")");
    }
    return getLabel(index);
  }

  public String getChatFieldLabel(int index) {
    if ((index < 0) || (index > 2)) {
      throw new RuntimeException("indix for Chat Display Field Label out of range");
    }
    // Index 0 to 2 reads slots 11 to 13.
    return getLabel(FIELD_11 + index);
  }

  public String getLabel(int index)
  {
    // Unlike the setters, an out of range index does not throw; the caller gets an error text in
    // place of a label.
    if ((index < 0) || (index >= FIELD_COUNT)) {
      return "display field Index out of range (0 - 52 ): " + index;
    }
    return labels[index];
  }

  public String getPhoneTypeDisplayLabel(int index) {
    // The check lets index 8 through; it then falls to the default branch and gets the error text
    // rather than an exception.
    if ((index < 0) || (index > FIELD_8))
      throw new RuntimeException("index for Phone Display Field Label out of range");
    byte labelIndex;
    // Indexes 0 to 6 map to slots 4 to 10, and index 7 jumps to slot 40.
    switch (index) {
    case 0:
      labelIndex = FIELD_4;
      break;
    case 1:
      labelIndex = FIELD_5;
      break;
    case 2:
      labelIndex = FIELD_6;
      break;
    case 3:
      labelIndex = FIELD_7;
      break;
    case 4:
      labelIndex = FIELD_8;
      break;
    case 5:
      labelIndex = FIELD_9;
      break;
    case 6:
      labelIndex = FIELD_10;
      break;
    case 7:
      labelIndex = FIELD_40;
      break;
    default:
      return "index " + index + " for phone type label out of range";
    }

    return getLabel(labelIndex);
  }

  public String getSortOrderName() {
    if (sortByCompany)
      return "Sort by Company";
    return "Sort by Lastname, Firstname";
  }

  public String getType() {
    return "DATA";
  }

  public boolean isSortByCompany() {
    return sortByCompany;
  }

  public void setFieldOrder(int index, int number) {
    fieldOrder[index] = number;
  }

  public void setPhoneIndex(int phoneIndex) {
    this.phoneIndex = phoneIndex;
  }

  public void setDisplayIndex(int displayIndex) {
    this.displayIndex = displayIndex;
  }

  public void setCustomFieldLabel(int index, String fieldLabel) {
    // The index is one-based: index 1 writes slot 14, the slot getCustomFieldLabel(0) reads.
    setLabel(FIELD_14 + index - 1, fieldLabel);
  }

  public void setLabel(int index, String label) {
    if ((index < 0) || (index >= FIELD_COUNT)) {
      throw new RuntimeException("label Index " + index + " out of range");
    }
    if (label == null) {
      throw new RuntimeException("Fieldlabel for " + index + " must not be null");
    }
    // The label is stored trimmed, and the length limit of 1 to 16 is checked after trimming, so "
    // Home  " is stored as "Home".
    label = label.trim();
    if ((label.length() == 0) || (label.length() > 16)) {
      throw new RuntimeException("label >" + label + " forIndex " + index + " lenth out of range");
    }
    labels[index] = label;
  }

  public void setPhoneFieldLabel(int index, String fieldLabel) {
    if ((index < 0) || (index > FIELD_8))
      throw new RuntimeException("index for Phone Display Field Label out of range");
    // One-based like setCustomFieldLabel: index 1 writes slot 4, the slot
    // getPhoneTypeDisplayLabel(0) reads.
    setLabel(FIELD_4 + index - 1, fieldLabel);
  }

  public void setSortByCompany(boolean sortByCompany) {
    this.sortByCompany = sortByCompany;
  }
}
