/*
 * Read-only iterator over the keys of a BundleHolder's map that hands out each key as a String and
 * refuses remove.
 */
package unnamed;

import java.util.Iterator;

public final class StringKeyIterator implements Iterator {

  public final Iterator keyIterator;

  public StringKeyIterator(BundleHolder bundle) {
    this.keyIterator = bundle.map.keySet().iterator();
  }

  @Override
  public final boolean hasNext() {
    return keyIterator.hasNext();
  }

  @Override
  public final Object next() {
    // A key that is not a String fails here with ClassCastException.
    return (String) keyIterator.next();
  }

  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Remove not supported");
  }
}
