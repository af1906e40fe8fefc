/*
 * Looks up rp40 results by library name in a shared zq40 cache, keyed by sn40.
 */
package unnamed;

public final class NativeLibraryLoader
{
  public static zq40 cache;
  
  public static synchronized rp40 loadLibrary(String paramString)
  {
    if (paramString == null) {
      throw new NullPointerException("Null libraryName");
    }
    sn40 localKey = new sn40(paramString);
    rp40 localResult;
    synchronized (NativeLibraryLoader.class)
    {
      // The cache is created lazily with argument 1 on first lookup; the method and this block
      // share one class lock.
      if (cache == null) {
        cache = new zq40(1);
      }
      localResult = (rp40)cache.b(localKey);
    }
    return localResult;
  }
}
