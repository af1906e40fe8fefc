/*
 * Composable lambda that draws one string resource as 16-unit text in a resource color, or skips
 * its group when Compose reports nothing changed and skipping is allowed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

public final class SimpleTextComposable implements Function2 {
    @Override
    public final Object invoke(final Object Composer, final Object obj) {
        final Composer $composer = (Composer) Composer;
        int changedFlags = (Integer) obj;
        // A value of 2 in the low two bits of changedFlags lets the body be skipped when the
        // composer permits it.
        if ($composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            ComposeUnits.text(StringResources_androidKt.stringResource(2132020230, $composer, 0), null, ColorResources_androidKt.colorResource(2131099920, $composer, 0), ColorKt.textSize(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 3072, 0, 131058);
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
