/*
 * Immutable holder that pairs two c0m values as first and second.
 */
package unnamed;

public final class ItemPair {
    public final c0m first;
    public final c0m second;

    public ItemPair(c0m first, c0m second) {
        this.first = first;
        this.second = second;
    }
}
