/*
 * Adds one composable item per float in the snapshot state list to the given scope, keying each
 * item by its position and building it from the float value.
 */
package unnamed;

import java.util.ListIterator;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FloatListRenderer implements Function1 {
    public final SnapshotStateList floats;

    public FloatListRenderer(SnapshotStateList floats) {
        this.floats = floats;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        ComposeScope scope = (ComposeScope) scopeArg;
        scope.getClass();
        int i = 0;

        ListIterator iterator = floats.listIterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            int index = i + 1;
            // i turns negative only after the counter wraps past Integer.MAX_VALUE items, and that
            // case is reported as an index overflow.
            if (i < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }

            // Position keys match items by index, so inserting near the front shifts the key of
            // every later item.
            Integer key = i;
            FloatItemContent content = new FloatItemContent(((Number) element).floatValue());
            ComposableLambdaImpl lambda = new ComposableLambdaImpl(1125803340, true, content);
            ComposeScope.addComposable(scope, key, lambda, 2);
            i = index;
        }

        return Unit.INSTANCE;
    }
}
