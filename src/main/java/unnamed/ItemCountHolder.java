/*
 * Reports a byte size from whichever of two volatile fields is set. The ByteString's own size
 * takes precedence, then the LazyValue's serialized size, and 0 when neither is set.
 */
package unnamed;

public final class ItemCountHolder {
    public volatile ByteString primary;
    public volatile LazyValue secondary;

    public ItemCountHolder() {
    }

    public final int size() {
        if (primary != null) {
            return primary.size();
        }
        if (secondary != null) {
            return secondary.getSerializedSize();
        }
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
