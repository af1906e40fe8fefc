/*
 * Adapts a layout item into an indexed item along one axis. Its size and offset are packed into a
 * long, with the coordinate of the other axis set to zero. Direction ordinal 0 puts the value in
 * the second slot and ordinal 1 in the first. Index, key and data come straight from the item.
 */
package unnamed;

public final class SliceItem implements IndexedItem<LayoutItem> {
    public final LayoutItem data;
    public final AxisDirection direction;

    public SliceItem(LayoutItem layoutItem, AxisDirection axisDirection) {
        this.data = layoutItem;
        this.direction = axisDirection;
    }

    @Override
    public final long getSizeAxis() {
        int size = this.data.getSize();
        AxisDirection axisDirection = this.direction;
        // getClass() forces a NullPointerException on a null direction before ordinal is read.
        axisDirection.getClass();
        int ordinal = axisDirection.ordinal();
        // With size 40, ordinal 0 packs (0, 40) and ordinal 1 packs (40, 0).
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any further direction constant is reported as unreachable; 0 is returned after
                // that call.
                Assertions.unreachable();
                return 0L;
            }
            return IntSizes.pack(size, 0);
        }
        return IntSizes.pack(0, size);
    }

    @Override
    public final long getOffsetAxis() {
        int offset = this.data.getOffset();
        AxisDirection axisDirection = this.direction;
        axisDirection.getClass();
        int ordinal = axisDirection.ordinal();
        // The same choice of slot as getSizeAxis, but packed with PackedIntHelper.
        if (ordinal != 0) {
            if (ordinal != 1) {
                Assertions.unreachable();
                return 0L;
            }
            return PackedIntHelper.pack(offset, 0);
        }
        return PackedIntHelper.pack(0, offset);
    }

    @Override
    public final LayoutItem getData() {
        return this.data;
    }

    @Override
    public final int getIndex() {
        return this.data.getIndex();
    }

    @Override
    public final Object getKey() {
        return this.data.getKey();
    }
}
