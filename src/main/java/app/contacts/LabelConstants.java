/*
 * Collects the shared constants of the contacts code: label slot numbers, the application and
 * database names, and FIELD_COUNT, which sizes and bounds the labels array in ContactPreferences.
 * Several names share one value, so a slot number can be reached under more than one constant.
 */
package app.contacts;

public abstract interface LabelConstants
{
  /**
   * Plain string keys; no code shown here reads them.
   */
  public static final String PHONE_LABELS = "Phone_Lables";
  public static final String CUSTOM_LABELS = "Custom_Lables";
  /**
   * FIELD_16_2 holds the same value, 16.
   */
  public static final byte FIELD_16 = 16;
  public static final byte FIELD_0 = 0;

  public static final byte FIELD_1 = 1;

  public static final byte FIELD_2 = 2;

  public static final byte FIELD_3 = 3;

  /**
   * FIELD_4 to FIELD_10 are the first seven phone label slots used by ContactPreferences.
   */
  public static final byte FIELD_4 = 4;

  public static final byte FIELD_5 = 5;

  public static final byte FIELD_6 = 6;

  public static final byte FIELD_7 = 7;

  public static final byte FIELD_8 = 8;

  public static final byte FIELD_9 = 9;

  public static final byte FIELD_10 = 10;

  /**
   * First of the three chat field label slots, 11 to 13.
   */
  public static final byte FIELD_11 = 11;

  public static final byte FIELD_12 = 12;

  public static final byte FIELD_13 = 13;

  /**
   * First of the nine custom field label slots, 14 to 22.
   */
  public static final byte FIELD_14 = 14;

  public static final byte FIELD_15 = 15;

  public static final byte FIELD_16_2 = 16;

  public static final byte FIELD_17 = 17;

  public static final byte FIELD_18 = 18;

  public static final byte FIELD_19 = 19;

  public static final byte FIELD_20 = 20;

  public static final byte FIELD_21 = 21;

  public static final byte FIELD_22 = 22;

  public static final byte FIELD_23 = 23;

  public static final byte FIELD_23_2 = 23;

  public static final byte FIELD_24 = 24;

  public static final byte FIELD_25 = 25;

  public static final byte FIELD_26 = 26;

  public static final byte FIELD_27 = 27;

  public static final byte FIELD_28 = 28;

  public static final byte FIELD_29 = 29;

  public static final byte FIELD_30 = 30;

  public static final byte FIELD_31 = 31;

  public static final byte FIELD_32 = 32;

  public static final byte FIELD_33 = 33;

  public static final byte FIELD_34 = 34;

  public static final byte FIELD_35 = 35;

  public static final byte FIELD_36 = 36;

  public static final byte FIELD_37 = 37;

  public static final byte FIELD_38 = 38;

  public static final byte FIELD_39 = 39;

  /**
   * Slot of the eighth phone label, apart from FIELD_4 to FIELD_10.
   */
  public static final byte FIELD_40 = 40;

  public static final byte FIELD_40_2 = 40;

  /**
   * First of the six slots that getSecondaryLabel reads, 41 to 46.
   */
  public static final byte FIELD_41 = 41;

  public static final byte FIELD_42 = 42;

  public static final byte FIELD_43 = 43;

  public static final byte FIELD_44 = 44;

  public static final byte FIELD_45 = 45;

  /**
   * From here on the suffixed constants repeat values already defined above.
   */
  public static final byte FIELD_3_2 = 3;

  public static final byte FIELD_5_2 = 5;

  public static final byte FIELD_9_2 = 9;

  public static final byte FIELD_8_2 = 8;

  /**
   * ContactDatabase returns DB_NAME, and the "PAdd" and "DATA" literals used elsewhere match
   * APP_NAME and DATA_TYPE.
   */
  public static final String APP_NAME = "PAdd";

  public static final String DB_NAME = "ContactsDB-PAdd";

  public static final String DATA_TYPE = "DATA";

  public static final byte FIELD_3_3 = 3;

  public static final byte FIELD_5_3 = 5;

  public static final byte FIELD_3_4 = 3;

  public static final byte FIELD_3_5 = 3;

  public static final byte FIELD_9_3 = 9;

  public static final byte FIELD_2_2 = 2;

  public static final byte FIELD_2_3 = 2;

  public static final byte FIELD_5_4 = 5;

  public static final byte FIELD_7_2 = 7;

  public static final byte FIELD_8_3 = 8;

  public static final byte FIELD_7_3 = 7;

  public static final byte FIELD_1_2 = 1;

  public static final byte FIELD_43_2 = 43;

  public static final byte FIELD_3_6 = 3;

  public static final byte FIELD_4_2 = 4;

  public static final byte FIELD_3_7 = 3;

  public static final byte FIELD_41_2 = 41;

  public static final byte FIELD_39_2 = 39;

  public static final byte FIELD_4_3 = 4;

  public static final byte FIELD_14_2 = 14;

  /**
   * One more than the highest slot getLabel accepts, so valid slots are 0 to 52, which is more
   * than the highest named constant, 45.
   */
  public static final int FIELD_COUNT = 53;
}
