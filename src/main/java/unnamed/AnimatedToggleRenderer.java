/*
 * Captures the arguments of one VerificationCodeUiKt.showMessage call so that a composer can run
 * it again later as a two-argument function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnimatedToggleRenderer implements Function2 {
    public final boolean enabled;
    public final long durationMillis;
    public final boolean animated;
    public final boolean visible;
    public final Function0 content;
    public final int changedFlags;

    public AnimatedToggleRenderer(boolean z, long j, boolean z2, boolean z3, Function0 function0, int i) {
        this.enabled = z;
        this.durationMillis = j;
        this.animated = z2;
        this.visible = z3;
        this.content = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The incoming Integer is only unboxed, which throws if it is null, and is otherwise
        // ignored. The flags captured at construction are used instead, with bit 0 set before they
        // pass through ChangedFlags.update.
        int i = this.changedFlags;
        VerificationCodeUiKt.showMessage(this.enabled, this.durationMillis, this.animated, this.visible, this.content, (Composer) obj, ChangedFlags.update(i | 1));
        return Unit.INSTANCE;
    }
}
