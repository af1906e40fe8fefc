/*
 * Renders the loading-status composable for a fixed label text and resource id. invoke is the
 * two-argument callback that takes a Composer and a changed-flags value, and it returns Unit after
 * each call.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskLabel implements Function2 {
    public final String label;
    public final int labelRes;

    public AskLabel(final String label, final int editLabel, final int labelRes) {
        this.label = label;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(Object composer, final Object changed) {
        Composer comp = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming flags are only checked to be an Integer. The call always passes
        // ChangedFlags.b(1) in their place.
        AskComposablesKt.LoadingStatus(ChangedFlags.b(1), this.labelRes, comp, this.label);
        return Unit.INSTANCE;
    }
}
