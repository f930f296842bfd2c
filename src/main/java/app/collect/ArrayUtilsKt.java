/*
 * Array helpers: the index of the last slot, nulling a half-open range, and a range copy that
 * returns its destination.
 */
package app.collect;

import java.util.Arrays;

public class ArrayUtilsKt {
   public static final <T> int lastIndex(T[] array) {
      return array.length - 1;
   }

   public static final void fillNulls(Object[] array, int fromIndex, int toIndex) {
      Arrays.fill(array, fromIndex, toIndex, null);
   }

   public static final Object[] copyArrayRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex) {
      // Copies endIndex minus startIndex elements; overlapping ranges within one array still copy
      // correctly, which the in-place shifts in RingBufferList rely on.
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
      return destination;
   }
}
