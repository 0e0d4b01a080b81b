package app.util;

/**
 * Binary digit strings.
 */
public final class BinaryStrings {

    /**
     * Gives the binary digits of value, left-padded with zeros to width: 5 and 8 give "00000101".
     */
    public static String toPaddedBinary(int value, int width) {
        StringBuffer result = new StringBuffer(Integer.toBinaryString(value));
        // Never truncates: a wider value keeps all its digits, and a negative value gives 32.
        while (result.length() < width) {
            result.insert(0, '0');
        }
        return result.toString();
    }
}
