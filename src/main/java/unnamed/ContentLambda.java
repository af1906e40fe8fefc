/*
 * Composable body that shows one line of header text, taken from a string resource and coloured
 * from a color resource, inside a padded modifier. When recomposition reports nothing changed, it
 * skips the group instead of drawing.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class ContentLambda implements Function3 {
    @Override
    public final java.lang.Object invoke(java.lang.Object receiver, java.lang.Object composerValue, java.lang.Object changedValue) {
        FloatFrameMapper $this$Header2 = (FloatFrameMapper) receiver;
        Composer $composer = (Composer) composerValue;
        int $changed = (Integer) changedValue;

        // getClass() throws on a null receiver, so this line serves only as a null check.
        $this$Header2.getClass();
        // Example: with changed = 16, the masked value 16 & 17 is 16, so the first argument is
        // false and bit 0 is 0, which lets the composer skip. Any other combination of those two
        // bits runs the body.
        if ($composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            AppDimens dimens = AppDimensHolder.current;
            Modifier modifier = ComposeUnits.padding(Modifier.Companion, 0.0F, 0.0F, 20.0F, 0.0F, 11);

            // The trailing 131064 and zeros are the call's flag words for the defaulted arguments;
            // only text, modifier and colour are given.
            ComposeUnits.text(Field25519.stringResource(2132018508, $composer), modifier, ColorResources_androidKt.colorResource(2131099816, $composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131064);
        } else {
            $composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
