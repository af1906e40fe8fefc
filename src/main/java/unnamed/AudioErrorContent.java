/*
 * A composable lambda that shows one line of text from a string resource, or skips its group when
 * composition allows it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AudioErrorContent implements Function3 {
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        FloatFrameMapper scope = (FloatFrameMapper) obj;
        Composer composer = (Composer) obj2;
        int changed = (Integer) obj3;
        scope.getClass();
        // The first argument is false only when (changed & 0x11) is 16; shouldExecute may then let
        // the group be skipped, and skipToGroupEnd keeps what was composed before.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            // Only the resolved string and the composer carry real values; every other argument is
            // null, zero or false.
            ComposeUnits.text(Field25519.stringResource(2132018375, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
