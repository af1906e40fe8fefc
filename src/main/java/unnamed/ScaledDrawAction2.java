/*
 * Composable restart block that calls ChatCards.ChatPlaceholder again with the captured block,
 * click callback, float value and stored changed mask, so the same placeholder can be redrawn with
 * its original inputs.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScaledDrawAction2 implements Function2 {
    public final NoteDetailSmartCardMarkdown $block;
    public final Function1 $clearClicksAction;
    public final float $liveMeasurementSession;
    public final int $measureAggregationInterval$delegate;

    public ScaledDrawAction2(NoteDetailSmartCardMarkdown noteDetailSmartCardMarkdown, Function1 function1, float f, int i) {
        this.$block = noteDetailSmartCardMarkdown;
        this.$clearClicksAction = function1;
        this.$liveMeasurementSession = f;
        this.$measureAggregationInterval$delegate = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The Integer argument is only checked for null; the stored mask gets bit 0 set before
        // updateChangedFlags, so a stored 4 is passed as 5 and a stored 5 stays 5.
        ChatCards.ChatPlaceholder(this.$block, this.$clearClicksAction, this.$liveMeasurementSession, composer, RecomposeScopeImplKt.updateChangedFlags(this.$measureAggregationInterval$delegate | 1));
        return Unit.INSTANCE;
    }
}
