/*
 * Turns a collection of ValuePair entries into a map, choosing by size. Zero pairs give the shared
 * empty map, one pair gives a singleton map, and more pairs fill an insertion-ordered
 * LinkedHashMap.
 */
package app.collect;

import app.tuple.ValuePair;
import app.util.Capacities;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PairMaps extends Capacities {
   public static final Map toMap(Iterable iterable) {
      Collection collection = (Collection) iterable;
      Map map;
      switch (collection.size()) {
      case 0:
         map = ImmutableEmptyMap.INSTANCE;
         break;
      case 1:
         ValuePair pair = (ValuePair) ((List) iterable).get(0);
         map = Collections.singletonMap(pair.first, pair.second);
         break;
      default:
         // Sized from the pair count through mapCapacity before the pairs are put in.
         map = new LinkedHashMap(mapCapacity(collection.size()));
         putAllPairs(iterable, map);
      }
      return map;
   }

   public static final Map putAllPairs(Iterable iterable, Map destination) {
      for (ValuePair pair : (ArrayList<ValuePair>) iterable) {
         // With a LinkedHashMap destination, a repeated first value keeps the position of its
         // first insertion but ends with the later second value.
         destination.put(pair.first, pair.second);
      }
      return destination;
   }
}
