/*
 * Random-access list contract that can be frozen, queried for its frozen state, and sliced from a
 * start index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface ReadOnlyList extends List, RandomAccess {

    void freeze();

    boolean isFrozen();

    ReadOnlyList sliceFrom(int from);

}
