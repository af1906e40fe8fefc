/*
 * Compose lambda that renders its captured text with TextWithIcon, or skips its group when the
 * composer reports no work.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelComposable3 implements Function2 {
    public final String $text;

    public LabelComposable3(String str) {
        this.$text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Integer) obj2).intValue();
        // For example, with flags 2, 2 & 3 is 2, so the first argument is false and 2 & 1 is 0. In
        // that case the content is skipped.
        if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
            AccountDetailsDialogKt.TextWithIcon(this.$text, null, false, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
