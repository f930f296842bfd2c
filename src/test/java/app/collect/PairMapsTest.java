/*
 * Checks which map PairMaps builds for zero, one and several pairs, and that putAllPairs writes
 * into the caller's map.
 */
package app.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.tuple.ValuePair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

/** PairMaps.toMap and putAllPairs. */
public class PairMapsTest {

    private static ArrayList<ValuePair<String, Integer>> pairs(Object... keysAndValues) {
        ArrayList<ValuePair<String, Integer>> list = new ArrayList<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // Keys and values alternate, so an odd count throws ArrayIndexOutOfBoundsException
            // when it reads past the last key.
            list.add(new ValuePair<>((String) keysAndValues[i], (Integer) keysAndValues[i + 1]));
        }
        return list;
    }

    @Test
    public void toMapBySize() {
        assertSame(ImmutableEmptyMap.INSTANCE, PairMaps.toMap(pairs()));
        Map one = PairMaps.toMap(pairs("a", 1));
        assertEquals(Collections.singletonMap("a", 1).getClass(), one.getClass());
        assertEquals(Collections.singletonMap("a", 1), one);
        // The duplicate a keeps its first position but takes its last value, giving keys c, a, b
        // with values 1, 4, 3.
        Map many = PairMaps.toMap(pairs("c", 1, "a", 2, "b", 3, "a", 4));
        assertEquals(LinkedHashMap.class, many.getClass());
        assertEquals(Arrays.asList("c", "a", "b"), new ArrayList<>(many.keySet()));
        assertEquals(Arrays.asList(1, 4, 3), new ArrayList<>(many.values()));
    }

    @Test
    public void putAllPairsAddsToTheGivenMap() {
        Map<Object, Object> map = new HashMap<>(Collections.singletonMap("z", 0));
        // putAllPairs returns the same map it was given, and the new pair for z replaces the old
        // value 0.
        assertSame(map, PairMaps.putAllPairs(pairs("a", 1, "z", 2), map));
        assertEquals(Map.of("a", 1, "z", 2), map);
    }
}
