/*
 * Subclass of rep that passes its node and path to the parent constructor and fixes the third type
 * argument to the key type.
 */
package unnamed;

public final class TypedMap<K, V> extends rep<K, V, K> {
    public TypedMap(vox node, wox[] path) {
        super(node, path);
    }
}
