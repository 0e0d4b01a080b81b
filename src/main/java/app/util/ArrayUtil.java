package app.util;

import java.util.Collections;
import java.util.Vector;

/**
 * Sorting helpers for Vectors.
 */
public final class ArrayUtil {

    /**
     * Sorts the elements in ascending natural order, in place.
     */
    public static void sort(Vector elements) {
        // All elements must be mutually Comparable, or this throws ClassCastException.
        Collections.sort(elements);
    }
}
