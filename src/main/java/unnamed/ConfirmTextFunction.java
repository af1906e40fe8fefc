/*
 * Composable content lambda that renders the localized confirm string as text in the theme's
 * on-background color. When Compose reports that the inputs are unchanged, it skips its group
 * instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;
import com.lorleto.prirelia.R;

public final class ConfirmTextFunction implements Function3 {
    @Override
    public final Object invoke(Object scope, Object composerObj, Object changed) {
        FloatFrameMapper floatFrameMapper = (FloatFrameMapper) scope;
        Composer composer = (Composer) composerObj;
        int intValue = (Integer) changed;
        floatFrameMapper.getClass();
        // Bit 0 of the changed mask forces execution. Otherwise (changed & 17) == 16 marks the
        // inputs as unchanged, so the text call is skipped.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            ComposeUnits.text(Field25519.stringResource(R.string.sw_confirm, composer), null, ColorResources_androidKt.colorResource(R.color.md_theme_onBackground, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
