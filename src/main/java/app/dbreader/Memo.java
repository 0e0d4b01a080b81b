/*
 * Record holding memo content as bytes and text, with attribute flag bit values 16 to 128 above
 * the low four bits.
 */
package app.dbreader;

public interface Memo extends Record {

  public final static int MEMO_ID = 10;


  // Flags
  public final static int FLAG_PRIVATE = 16;
  public final static int FLAG_DIRTY = 32;
  public final static int FLAG_ARCHIVED = 64;
  public final static int FLAG_DELETED = 128;

  public byte[] getMemoBytes();

  public String getMemoText();

  public void setMemoBytes(byte[] content);

}
