/*
 * Composable lambda body that renders RingOtaComposables.TitleSubtitle with a stored modifier,
 * title and subtitle.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParamBundleAction implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;

    /**
     * The trailing int is accepted but not stored.
     */
    public ParamBundleAction(Modifier modifier, String title, String subtitle, int i) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // Incoming change flags are unboxed and dropped. TitleSubtitle always receives flags
        // derived from the constant 1.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        RingOtaComposables.TitleSubtitle(modifier, title, subtitle, composer, changed);
        return Unit.INSTANCE;
    }
}
