/*
 * Composable that renders the stored text through AccountDetailsDialogKt.TextWithIcon. It is
 * skipped when the composer reports unchanged, non-forced parameters.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextBlock implements Function2 {
    public final String text;

    public TextBlock(String text) {
        this.text = text;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        int flags = (Integer) object2;
        // Example: flags 2 may skip; flags 0, 1 or 3 run TextWithIcon.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            AccountDetailsDialogKt.TextWithIcon(this.text, null, false, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
