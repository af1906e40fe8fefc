/*
 * Entry iterator for an hfc; a(index) builds a new inner d of that map for the position, so each
 * call returns a fresh object.
 */
package unnamed;

import java.util.Map;

public final class MapEntryIterator extends hfc<Object, Object>.b<Map.Entry<Object, Object>> {
   public final hfc map;

   public MapEntryIterator(hfc map) {
      map.super();
      this.map = map;
   }

   @Override
   public final Object a(int index) {
      return this.map.new d(index);
   }
}
