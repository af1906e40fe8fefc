/*
 * Inner iterator tied to its IndexedBacking through indexedBacking.super(); valueAt returns
 * element i of backingArray().
 */
package unnamed;

public final class IndexedBackingIterator extends IndexedBacking<Object, Object>.IndexedIterator<Object> {
  public final IndexedBacking backing;

  @Override
  public final Object valueAt(int i) {
    return this.backing.backingArray()[i];
  }

  public IndexedBackingIterator(IndexedBacking indexedBacking) {
    indexedBacking.super();
    this.backing = indexedBacking;
  }
}
