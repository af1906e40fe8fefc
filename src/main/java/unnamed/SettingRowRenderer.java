/*
 * Composable row content that shows a labeled arrow with a fixed string resource and the stored
 * value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class SettingRowRenderer implements Function3 {
    public final long value;

    public SettingRowRenderer(final long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(final Object scope, final Object composerArg, final Object changedArg) {
        final FloatFrameMapper floatFrameMapper = (FloatFrameMapper) scope;
        final Composer composer = (Composer) composerArg;
        final int intValue = (Integer) changedArg;
        // Masked flags equal to 16 let shouldExecute skip, and the previous output is then kept
        // via skipToGroupEnd. The scope argument is cast but never used.
        if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
            NoteDrawerUi.labeledArrow(Field25519.stringResource(2132018680, composer), this.value, false, composer, 0, 4);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
