/*
 * Turns a two-argument function call into a composition of AskToolSourcesActionSheet for the held
 * AskContext, using the first argument as the Composer and returning Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskSourceSheetKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AskActionInvoker implements Function2 {
    public final AskContext host;

    public AskActionInvoker(AskContext askContext, int i) {
        this.host = askContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The changed mask comes from ComposeFlags.updateChangedFlags(1) rather than from the
        // caller's arguments.
        int changed = ComposeFlags.updateChangedFlags(1);
        AskSourceSheetKt.AskToolSourcesActionSheet(this.host, composer, changed);
        return Unit.INSTANCE;
    }
}
