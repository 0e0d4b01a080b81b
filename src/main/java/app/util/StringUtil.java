package app.util;

/**
 * Text helpers.
 */
public final class StringUtil {

    /**
     * Replaces every occurrence of from in text with to.
     */
    public static String replace(String text, String from, String to) {
        // Matches literally, not as a regular expression.
        return text.replace(from, to);
    }
}
