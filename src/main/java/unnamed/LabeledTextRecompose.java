/*
 * Holds the label, value and flags of one LabeledText call so Compose can run it again: invoke
 * passes the given composer and the flags with the low bit set through updateChangedFlags, then
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Recomposition lambda that calls LabeledText again with the captured arguments. */
public final class LabeledTextRecompose implements Function2 {
    public final String label;
    public final String value;
    public final int flags;

    public LabeledTextRecompose(String label, String value, int flags) {
        this.label = label;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        RingOtaComposables.LabeledText(label, value, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
        return Unit.INSTANCE;
    }
}
