/*
 * Random-access list that can be made immutable and copied as a mutable list with a chosen
 * capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface FreezableList<E> extends List<E>, RandomAccess {
    FreezableList<E> mutableCopyWithCapacity(int capacity);

    void makeImmutable();

    boolean isMutable();
}
