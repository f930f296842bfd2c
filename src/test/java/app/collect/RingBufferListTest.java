/*
 * Checks removal by index from a RingBuffer over an eight-slot array. Each case checks the
 * returned element, that the other elements keep their order, that the size drops by one, and that
 * exactly size − 1 slots stay non-null. The cases cover buffers that do and don't wrap past the
 * array's end. Out-of-range indexes must throw with a message naming the index and size, and must
 * leave the list unchanged.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.junit.Test;

/** Removal by index from a RingBufferList, through RingBuffer. */
public class RingBufferListTest {

    /**
     * Places logical element i at slot (head + i) % 8 holding "e" + i; for head 6 and size 5 that
     * is slots 6, 7, 0, 1, 2, so any head above 8 − size wraps.
     */
    private static RingBuffer<String> ring(int head, int size) {
        Object[] slots = new Object[8];
        for (int i = 0; i < size; i++) {
            slots[(head + i) % 8] = "e" + i;
        }
        return new RingBuffer<>(slots, head, size);
    }

    @Test
    public void removeKeepsOrderOfTheRest() {
        // {head, size, index}: last, first, front half, back half; each without and with wrap-around.
        int[][] cases = {{0, 5, 4}, {6, 5, 4}, {2, 5, 0}, {7, 4, 0},
                {1, 6, 2}, {6, 8, 3}, {0, 6, 4}, {3, 7, 3}};
        for (int[] c : cases) {
            RingBuffer<String> list = ring(c[0], c[1]);
            List<String> expected = new ArrayList<>();
            for (int i = 0; i < c[1]; i++) {
                expected.add("e" + i);
            }
            String name = Arrays.toString(c);
            // ArrayList.remove(int) at the same index acts as the model, so the removed value and
            // the remaining order come from a plain list.
            assertEquals(name, expected.remove(c[2]), list.remove(c[2]));
            assertEquals(name, expected, new ArrayList<>(list));
            assertEquals(name, c[1] - 1, list.size());
            // Counting non-null slots catches a removal that shifts the elements but leaves a
            // stale copy of one behind in the array.
            assertEquals(name, c[1] - 1, Arrays.stream(list.elements).filter(Objects::nonNull).count());
        }
    }

    @Test
    public void removeOutsideTheListThrows() {
        // Head 6 with size 3 spans slots 6, 7 and 0, so the bounds check must use the logical size
        // and not array positions.
        RingBuffer<String> list = ring(6, 3);
        assertEquals("index: -1, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> list.remove(-1)).getMessage());
        assertEquals("index: 3, size: 3",
                assertThrows(IndexOutOfBoundsException.class, () -> list.remove(3)).getMessage());
        assertEquals(Arrays.asList("e0", "e1", "e2"), list);
    }
}
