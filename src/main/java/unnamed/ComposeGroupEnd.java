/*
 * Composable body that emits nothing and, when shouldExecute returns false, skips to the end of
 * the current group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeGroupEnd implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int i = (Integer) changedArg;
        // With changed = 2, (2 & 3) == 2 makes the first argument false, and bit 0 is 0.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
