/*
 * A composable callback that emits nothing; when the composer says it need not run, it skips to
 * the group end.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

public final class SkippableContent implements BiCallback {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        // For example, flags 2 pass false and 0, and flags 3 pass true and 1.
        if (!composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
