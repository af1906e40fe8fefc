/*
 * Random-access list that can report and drop its mutability and make a mutable copy with a given
 * capacity.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ProtoList2<E> extends List<E>, RandomAccess {
    boolean isMutable();

    void makeImmutable();

    ProtoList2 mutableCopyWithCapacity(int capacity);
}
