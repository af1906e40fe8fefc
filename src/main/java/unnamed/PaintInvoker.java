/*
 * Restart lambda for PaintAnimator.animate: it stores the brush layout, start time, duration,
 * modifier and changed flags, and each invoke with a composer repeats the call with those same
 * values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaintInvoker implements Function2 {
    public final DiscountBadgeLayout brush;
    public final long startTime;
    public final long duration;
    public final Modifier modifier;
    public final int changed;

    public PaintInvoker(DiscountBadgeLayout discountBadgeLayout, long j, long j2, Modifier modifier, int changed) {
        this.brush = discountBadgeLayout;
        this.startTime = j;
        this.duration = j2;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();

        // Bit 0 of the stored flags is set before updateChangedFlags, so changed 4 becomes 5; this
        // is the bit LayoutNodeContent2 passes as its second shouldExecute argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PaintAnimator.animate(this.brush, this.startTime, this.duration, this.modifier, composer, flags);
        return Unit.INSTANCE;
    }
}
