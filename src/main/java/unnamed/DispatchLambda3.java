/*
 * A three-argument function whose behaviour is fixed by the variant given at construction. Variant
 * 0 is a composable body that draws a string resource as padded text in a resource color. Any
 * other variant forwards its three arguments to FfiPlatformRadioImpl.pollStartDisconnect.
 */
package unnamed;

import com.prirelia.ring.internal.FfiPlatformRadioImpl;
import com.prirelia.ring.internal.UniffiRustFutureContinuationCallback;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.res.ColorResources_androidKt;

public final class DispatchLambda3 implements Function3 {

    public final int variant;

    public DispatchLambda3(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                int i = changed & 1;
                // obj2 is the composer and obj3 the changed flags; when the composer says the body
                // need not run, it skips to the group end instead of drawing the text again.
                if (composer.shouldExecute((changed & 17) != 16, i)) {
                    DurationSettings durationSettings = ColorPalette.defaults;
                    Modifier modifier = ComposeUnits.padding(Modifier.Companion, 0.0f, 0.0f, 20.0f, 0.0f, 11);
                    ComposeUnits.text(Field25519.stringResource(2132018508, composer), modifier, ColorResources_androidKt.colorResource(2131099816, composer, 0), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131064);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            default:
                // The arguments are cast to Long, callback and Long, so any other argument types
                // fail with ClassCastException.
                return FfiPlatformRadioImpl.pollStartDisconnect((Long) obj, (UniffiRustFutureContinuationCallback) obj2, (Long) obj3);
        }
    }
}
