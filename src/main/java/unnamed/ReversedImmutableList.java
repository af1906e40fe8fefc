/*
 * Read-only view of another ReadOnlyList in reverse order, mapping each index i to size - 1 - i of
 * the forward list. Reversing it again returns the original list.
 */
package unnamed;

public final class ReversedImmutableList extends ReadOnlyList {
    public final transient ReadOnlyList forward;

    public ReversedImmutableList(ReadOnlyList forward) {
        this.forward = forward;
    }

    @Override
    public final ReadOnlyList reverse() {
        return this.forward;
    }

    @Override
    public final boolean contains(Object obj) {
        return this.forward.contains(obj);
    }

    @Override
    public final int indexOf(Object obj) {
        int lastIndexOf = this.forward.lastIndexOf(obj);
        // The first match in reverse is the last match in forward order; with size 5 and forward
        // lastIndexOf 1, this gives 3.
        return lastIndexOf >= 0 ? (this.forward.size() - 1) - lastIndexOf : -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        int indexOf = this.forward.indexOf(obj);
        return indexOf >= 0 ? (this.forward.size() - 1) - indexOf : -1;
    }

    @Override
    public final ReadOnlyList subList(int i, int i2) {
        IndexChecks.checkPositionIndexes(i, i2, size());
        ReadOnlyList list = this.forward;
        // With size 5, subList(1, 3) takes forward positions 2 to 4 and then reverses them.
        return list.subList(list.size() - i2, this.forward.size() - i).reverse();
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, size());
        return this.forward.get((size() - 1) - i);
    }

    @Override
    public final int size() {
        return this.forward.size();
    }
}
