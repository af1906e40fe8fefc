/*
 * Composable content lambda that renders a SectionHeader titled by a fixed string resource and
 * keeps no state of its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ErrorToastAction2 implements Function3 {
    public ErrorToastAction2() {
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer localComposer = (Composer) composer;
        int flags = (Integer) changed;
        // When the flags show nothing changed and skipping is allowed, skipToGroupEnd reuses the
        // previous header.
        if (localComposer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            SectionHeaderKt.SectionHeader(StringResources_androidKt.stringResource(2132019161, localComposer, 0), localComposer, 0);
        } else {
            localComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
