/*
 * rep subclass whose last two type parameters are both V, built from a vox node and a wox path.
 */
package unnamed;

public final class PairedMap<K, V> extends rep<K, V, V> {
   public PairedMap(vox node, wox[] path) {
      super(node, path);
   }
}
