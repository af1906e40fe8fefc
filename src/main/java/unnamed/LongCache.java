/*
 * Holder for one Long in a volatile field, so a write is visible to other threads.
 */
package unnamed;

public final class LongCache {
  public volatile Long cachedValue;

}
