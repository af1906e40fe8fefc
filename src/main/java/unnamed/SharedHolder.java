/*
 * Singleton with one static, mutable slot for a cached file cache wrapper, shared by all callers.
 */
package unnamed;

public final class SharedHolder {

   public static final SharedHolder INSTANCE = new SharedHolder();
   public static FileCacheWrapper cachedValue;
}
