/*
 * Compose content lambda that shows a labeled arrow for the captured time, with the label read
 * from a string resource.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class TimestampComposable implements Function3 {
    public final long timeMillis;

    public TimestampComposable(long timeMillis) {
        this.timeMillis = timeMillis;
    }

    @Override
    public final Object invoke(Object columnScope, Object composer, Object intFlags) {
        Composer composerArg = (Composer) composer;
        int changed = ((Integer) intFlags).intValue();
        // The body is skipped only when bit 4 of changed is set and bit 0 is clear, which the
        // caller uses to signal that nothing changed.
        if (composerArg.shouldExecute((changed & 17) != 16, changed & 1)) {
            NoteDrawerUi.labeledArrow(Field25519.stringResource(2132017154, composerArg), timeMillis, false, composerArg, 0, 4);
        } else {
            composerArg.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
