/*
 * Composable content lambda that shows a reference title for one request: it looks up a string
 * resource and passes that text, together with the stored requestId, to ReferenceTitleText.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class AskConfirmAction implements Function3 {
    public final long requestId;

    public AskConfirmAction(long requestId) {
        this.requestId = requestId;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer localComposer = (Composer) composer;
        int flags = (Integer) changed;
        // Runs the body only when the change flags or the composer say this group must run;
        // otherwise skipToGroupEnd keeps the output from the previous composition.
        if (localComposer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
            String title = StringResources_androidKt.stringResource(2132017157, localComposer, 0);
            AskComposablesKt.ReferenceTitleText(0, this.requestId, localComposer, title);
        } else {
            localComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
