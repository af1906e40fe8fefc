/*
 * A composable lambda that draws the microphone icon sized 24 and tinted with a colour resource,
 * passing null as its second argument. When the change flags show nothing changed and skipping is
 * allowed, it skips its group instead of drawing again.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentPlaceholder implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            ComposeUnits.icon(MicIcon.micIcon(), null, ComposeUnits.size(Modifier.Companion, 24.0F), ColorResources_androidKt.colorResource(2131099759, composer, 0), composer, 432, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
