/*
 * Holds a caller-supplied ConcurrentHashMap by reference, so holder and caller share its contents.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentMapHolder {
   public final ConcurrentHashMap map;

   public ConcurrentMapHolder(ConcurrentHashMap map) {
      this.map = map;
   }
}
