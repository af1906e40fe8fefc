/*
 * Owns one thread-safe ConcurrentHashMap, made with the holder and never reassigned.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheMapHolder {
   public final ConcurrentHashMap cache = new ConcurrentHashMap();
}
