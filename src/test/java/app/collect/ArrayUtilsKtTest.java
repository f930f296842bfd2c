/*
 * Checks lastIndex, fillNulls and copyArrayRange against small arrays.
 */
package app.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** The array helpers of ArrayUtilsKt. */
public class ArrayUtilsKtTest {

    @Test
    public void arrayHelpers() {
        assertEquals(-1, ArrayUtilsKt.lastIndex(new String[0]));
        assertEquals(2, ArrayUtilsKt.lastIndex(new String[3]));

        Object[] a = {1, 2, 3, 4, 5};
        ArrayUtilsKt.fillNulls(a, 1, 3);
        // fillNulls(a, 1, 3) clears indices 1 and 2, so the end index is exclusive.
        assertArrayEquals(new Object[] {1, null, null, 4, 5}, a);

        Object[] b = {1, 2, 3, 4};
        // Within one array, elements 0 to 2 move to offset 1 and the destination is returned; the
        // second call moves elements 1 to 3 back to offset 0.
        assertSame(b, ArrayUtilsKt.copyArrayRange(b, b, 1, 0, 3));
        assertArrayEquals(new Object[] {1, 1, 2, 3}, b);
        ArrayUtilsKt.copyArrayRange(b, b, 0, 1, 4);
        assertArrayEquals(new Object[] {1, 2, 3, 3}, b);
    }
}
