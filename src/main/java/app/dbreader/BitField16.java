/*
 * Holds a 16-bit value as sixteen booleans, built from a zero-padded binary string, and offers
 * text dumps and a subset test. describeBits weighs bits[0] as 32768 and bits[15] as 1.
 */
package app.dbreader;

import app.util.BinaryStrings;

public class BitField16 {

  /**
   * The static bitCount is set when the class is initialized, before any instance exists, so the
   * array always has 16 slots.
   */
  public boolean[] bits = new boolean[bitCount];

  private static int bitCount = 16;

  private static int maxValue = 65535;

  public BitField16(int bitMap) {

    // Only the upper bound is checked here.
    if (bitMap > maxValue) {
      throw new RuntimeException(
        "MAX_VALUE " + maxValue + " value " + bitMap + " not allowed");
    }
    String bitString = BinaryStrings.toPaddedBinary(bitMap, bitCount);
    for (int i = bitCount - 1; i >= 0; i--) {
      if (bitString.substring(i, i + 1).equalsIgnoreCase("1")) {
        bits[i] = true;
      } else {
        bits[i] = false;
      }
    }

  }

  public String describeBits() {
    StringBuffer result = new StringBuffer();
    // Starts at 32768 and halves each step; with bits[0] and bits[15] set, the result is
    // "32768(x'8000'), 1(x'1'), ", trailing separator included.
    int actualBitValue = (maxValue + 1) / 2;
    for (int i = 0; i < bitCount ; i++) {
      if (bits[i]) {
        result.append(actualBitValue + "(x'" + Integer.toHexString(actualBitValue) + "'), ");
      }
      actualBitValue /= 2;
    }
    return result.toString();
  }

  public boolean isSet(int index) {
    return bits[index];
  }

  private boolean getBit(int index) {
    return bits[index];
  }

  /**
   * True when each bit set in the argument is also set here: for 10, an argument of 2 gives true
   * and 5 gives false.
   */
  public boolean isSubsetOf(int bitSubMap) {
    BitField16 other = new BitField16(bitSubMap);
    for (int i = 0; i < bitCount ; i++) {
      if ((other.getBit(i)) && (!this.getBit(i))) {
        return false;
      }
    }
    return true;
  }

  public String toBinaryString() {
    // Yields sixteen characters, bits[0] first.
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < bitCount; i++) {
      if (bits[i]) {
        result.append("1");
      } else {
        result.append("0");
      }
    }
    return result.toString();
  }

}
