/*
 * CompactMap iterator whose output for each index is the holder's value-array entry at that index.
 */
package unnamed;

public final class IndexedValueView extends CompactMapIterator {
    public final CompactMap holder;

    public IndexedValueView(final CompactMap holder) {
        super(holder);
        this.holder = holder;
    }

    @Override
    public final Object output(final int index) {
        Object sentinel = CompactMap.SENTINEL;
        return holder.valueArray()[index];
    }
}
