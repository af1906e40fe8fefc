/*
 * Composable content lambda that shows a checkbox, using $enabled, when $isChecked is set, and
 * otherwise the one-based position as text: $index 0 shows "1". Each branch sits in its own
 * replace group with a distinct key, so switching branches replaces the rendered content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final boolean $enabled;
    public final int $index;
    public final boolean $isChecked;

    public TextComposable(boolean z, boolean z2, int i) {
        this.$isChecked = z;
        this.$enabled = z2;
        this.$index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // Runs the body unless the low two flag bits equal 2, meaning the caller reports nothing
        // changed, and the composer allows skipping; otherwise it skips to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (this.$isChecked) {
                composer.startReplaceGroup(-583752305);
                AskUserInputUi.renderCheckbox(this.$enabled, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-583662033);
                AskUserInputUi.renderText(String.valueOf(this.$index + 1), composer, 0);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
