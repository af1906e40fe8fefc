/*
 * Maps between positions and names in both directions and also gives a typed value lookup for each
 * position.
 */
package unnamed;

public interface NameIndex extends BaseIndex {
    String nameAt(int index);

    int indexOf(String name);

    <V> V valueAt(int index);
}
