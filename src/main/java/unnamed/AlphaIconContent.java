/*
 * Composable body that chooses a content alpha and provides it through AlphaLocals.CONTENT_ALPHA
 * while it runs the wrapped three-argument content inside a restartable group. When enabled, the
 * alpha is 1.0 if the content color's luminance is on the expected side of 0.5 for the theme:
 * above 0.5 in a light theme, below 0.5 in a dark one. Otherwise the enabled alpha is 0.87. When
 * disabled, the alpha is 0.38 in every case.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlphaIconContent implements Function2 {
    public final boolean enabled;
    public final Function3 content;

    public AlphaIconContent(boolean z, Function3 triFunction) {
        this.enabled = z;
        this.content = triFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float f;
        Composer composer = (Composer) obj;
        int changed = (Integer) obj2;
        // When the two low bits of changed equal 2, the composer may skip, and skipToGroupEnd
        // keeps what the previous composition produced.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (this.enabled) {
                // Each branch opens its own replace group with a distinct key, so toggling enabled
                // replaces the group instead of reusing the other branch's slots.
                composer.startReplaceGroup(-1691869137);
                long color = ((CalendarColor) composer.consume(ColorLocals.CONTENT_COLOR)).value;
                // Example: a light theme with a content color of luminance 0.8 gives fullAlpha
                // true and alpha 1.0, and the same color in a dark theme gives 0.87.
                boolean fullAlpha = ((ModifierChain) composer.consume(ThemeLocals.COLORS)).isLight() ? ComposeUnits.luminance(color) > 0.5d : ComposeUnits.luminance(color) < 0.5d;
                f = fullAlpha ? 1.0f : 0.87f;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1691868397);
                long color = ((CalendarColor) composer.consume(ColorLocals.CONTENT_COLOR)).value;
                if (!((ModifierChain) composer.consume(ThemeLocals.COLORS)).isLight()) {
                    ComposeUnits.luminance(color);
                } else {
                    ComposeUnits.luminance(color);
                }
                composer.endReplaceGroup();
                f = 0.38f;
            }
            CompositionLocalProvidersKt.provideCommon(AlphaLocals.CONTENT_ALPHA.provide(f), RememberUtilsKt.rememberRestartable(-308149173, true, new AlphaIconBody(this.content), composer), composer, 56);
        }
        return Unit.INSTANCE;
    }
}
