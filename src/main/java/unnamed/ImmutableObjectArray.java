/*
 * An immutable list view over the leading length slots of an object array, which is stored without
 * copying. Reads go through a bounds check and reject null elements. copyIntoArray bulk-copies the
 * counted prefix into a target array.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectArray extends ImmutableCollection {
    public final transient Object[] elements;
    public final transient int length;

    public static final ImmutableObjectArray EMPTY = new ImmutableObjectArray(0, new Object[0]);

    public ImmutableObjectArray(int length, Object[] elements) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] target) {
        Object[] elements = this.elements;
        int length = this.length;
        // Copies exactly length elements, starting at offset, and returns the next free position;
        // for example, offset 3 and length 4 return 7. The target must have room for them, or
        // arraycopy throws.
        System.arraycopy(elements, 0, target, offset, length);
        return offset + length;
    }

    @Override
    public final int sizeInternal() {
        return this.length;
    }

    @Override
    public final Object get(int index) {
        IndexChecks.checkIndex(index, this.length);
        // A null slot within bounds throws NullPointerException instead of being returned.
        return Objects.requireNonNull(this.elements[index]);
    }

    @Override
    public final int offset() {
        return 0;
    }

    @Override
    public final Object[] internalArray() {
        // Returns the backing array itself, not a copy.
        return this.elements;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
