/*
 * Computes hash map sizes ahead of time.
 */
package app.util;

public class Capacities {
   /**
    * Initial capacity of a hash map that holds expectedSize entries without growing at the default
    * load factor of 0.75.
    */
   public static final int mapCapacity(int expectedSize) {
      // Below 3 it adds one, so 2 gives 3; above that, 12 gives 12 / 0.75 + 1 = 17, and sizes of 2
      // to the 30 or more give Integer.MAX_VALUE.
      if (expectedSize < 3) {
         return expectedSize + 1;
      }
      return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1f) : Integer.MAX_VALUE;
   }
}
