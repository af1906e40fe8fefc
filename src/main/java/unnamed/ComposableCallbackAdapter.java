/*
 * Receives a Modifier, an ignored Integer, the Composer and a changed bit mask. It works out
 * whether the modifier changed, then either calls the callback or skips the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/** Adapts a three-argument composable callback to a four-argument function. */
public final class ComposableCallbackAdapter implements Function4 {
    public final Function3 callback;

    public ComposableCallbackAdapter(Function3 callback) {
        this.callback = callback;
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        Modifier modifier = (Modifier) p0;
        ((Integer) p1).intValue();
        Composer composer = (Composer) p2;
        int changed = (int) p3;

        // When bits 2 and 4 (mask 6) are both clear, the modifier's state is unknown.
        // composer.changed then supplies 4 if it changed and 2 if not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifier) ? 4 : 2;
        }
        // The first argument is false only when bit 0x80 and bit 2 are set and bit 1 is clear, for
        // example with changed 0x82.
        if (composer.shouldExecute((changed & 0x83) != 0x82, changed & 1)) {
            // Only the modifier's bits (mask 0b1110) are forwarded, for example 0x86 becomes 6.
            callback.invoke(modifier, composer, changed & 0b1110);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
