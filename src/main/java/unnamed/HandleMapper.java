/*
 * Function that casts its argument to w4c, wraps that value's e list in a w4r, and returns it
 * inside a new jbc.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class HandleMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        w4c source = (w4c) obj;
        source.getClass();
        SnapshotStateList items = source.e;
        items.getClass();
        w4r reversed = new w4r<>(items);
        return new jbc(reversed);
    }
}
