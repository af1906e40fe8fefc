/*
 * Mixin whose two skip checks both default to false, so implementers skip nothing unless they
 * override them.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputChange;

public interface DefaultFilterPredicates {
    default boolean shouldSkipEntry(Criterion criterion) {
        return false;
    }

    default boolean shouldSkipItem(PointerInputChange change) {
        return false;
    }
}
