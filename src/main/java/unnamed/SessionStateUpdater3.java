/*
 * Composable body with no content: it reads the change flags and, when the composer reports that
 * execution is not needed, skips to the end of the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionStateUpdater3 implements Function2 {
    @Override public Object invoke(Object receiver, Object sizedArg) {
        Composer composer = (Composer) receiver;
        int flags = (Integer) sizedArg;
        if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
