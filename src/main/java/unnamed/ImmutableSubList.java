/*
 * An immutable view of a contiguous range of another immutable list, without copying. For example,
 * with offset 2 and length 3, get(1) reads backing index 3.
 */
package unnamed;

import java.util.List;

public final class ImmutableSubList extends AbstractImmutableList {

    public final AbstractImmutableList backingList;
    public final transient int offset;
    public final transient int length;

    public ImmutableSubList(AbstractImmutableList abstractImmutableList, int i, int i2) {
        this.backingList = abstractImmutableList;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final int totalSize() {
        // Returns the end position of the view within the shared internal array: the backing
        // start, plus offset, plus length.
        return backingList.startOffset() + this.offset + this.length;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this view's length, not the backing size, so positions
        // outside the view fail even when they exist in the backing list.
        Preconditions.checkElementIndex(i, this.length);
        return backingList.get(i + this.offset);
    }

    @Override
    public final int startOffset() {
        return backingList.startOffset() + this.offset;
    }

    @Override
    public final Object[] internalArray() {
        return backingList.internalArray();
    }

    @Override
    public final AbstractImmutableList subListInternal(int i, int i2) {
        // Bounds are checked against this view, then shifted by the offset. For example,
        // subList(1, 3) on offset 2 becomes backing.subList(3, 5), so nested views do not stack on
        // one another.
        Preconditions.checkPositionIndexes(i, i2, this.length);
        AbstractImmutableList abstractImmutableList = this.backingList;
        int i3 = this.offset;
        return (AbstractImmutableList) abstractImmutableList.subList(i + i3, i2 + i3);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final List subList(int i, int i2) {
        return subListInternal(i, i2);
    }
}
