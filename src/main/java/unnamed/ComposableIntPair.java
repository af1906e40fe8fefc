/*
 * Restart callback that re-runs ChatMediaKt.AttachmentIcon with the captured $type and the
 * Composer it receives; the Integer second argument is only unboxed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableIntPair implements Function2 {
    public final int $index;
    public final int $type;

    public ComposableIntPair(int i, int i2) {
        this.$type = i;
        this.$index = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // OR-ing 1 into the captured $index flags sets bit 0, which Compose treats as a forced
        // call, so the restarted icon is not skipped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$index | 1);
        ChatMediaKt.AttachmentIcon(this.$type, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
