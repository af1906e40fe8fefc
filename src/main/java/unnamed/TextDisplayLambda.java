/*
 * Composable lambda that shows the stored text with TextWithIcon, or skips its group when Compose
 * reports that nothing changed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextDisplayLambda implements Function2 {
    public final String text;

    public TextDisplayLambda(String str) {
        this.text = str;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // shouldExecute gets false when the low two bits of the flags equal 2; bit 0 is passed
        // along. For example, flags 2 skip the call and flags 3 run it.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            AccountDetailsDialogKt.TextWithIcon(this.text, null, false, composer, 0, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
