/*
 * Hands out PinnedPoolItem instances and defines a nested one-method release callback.
 */
package unnamed;

public interface ReleasableProvider {

  PinnedPoolItem acquire();

  interface Releasable {

    void release();
  }
}
