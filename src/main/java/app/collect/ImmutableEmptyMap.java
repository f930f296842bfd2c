/*
 * Supplies one shared map that is always empty: the private constructor leaves INSTANCE as the
 * only instance, and put, inherited from AbstractMap, throws UnsupportedOperationException.
 */
package app.collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Set;

/** The one empty map that every empty result shares; it takes no entries. */
public final class ImmutableEmptyMap extends AbstractMap<Object, Object> {
   public static final ImmutableEmptyMap INSTANCE = new ImmutableEmptyMap();

   private ImmutableEmptyMap() {
   }

   @Override
   public Set<Entry<Object, Object>> entrySet() {
      return Collections.emptySet();
   }
}
