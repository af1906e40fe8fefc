/*
 * Compose content lambda that draws one line of text, whose string resource depends on whether the
 * held CardPowerTestState is running, tinted with a fixed color resource.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ComposeDialogLambda implements Function3 {
    public final CardPowerTestState state;

    public ComposeDialogLambda(CardPowerTestState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object composerObject, Object flagsInt) {
        int flags = ((Integer) flagsInt).intValue();
        Composer composer = (Composer) composerObject;

        ((FloatFrameMapper) o).getClass();
        // The composer is told a skip is allowed only when flags & 17 equals 16 (bit 4 set, bit 0
        // clear); when it skips, skipToGroupEnd keeps the group structure consistent.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            String s;
            if (state.running) {
                s = Field25519.stringResource(2132017380, composer);
            } else {
                s = Field25519.stringResource(2132017378, composer);
            }
            ComposeUnits.text(s, null, ColorResources_androidKt.colorResource(2131099920, composer, 0),
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
