/*
 * Composable body with no content: it checks whether the composer must execute and, if not, skips
 * to the end of the current group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SkipGroupCallback implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Low bits equal to 2 allow skipping. For example, flags 2 give shouldExecute(false, 0).
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
