/*
 * Compose restart lambda: when its recompose scope runs again, it calls CircleIconButton with the
 * type, start and end times, enabled flag and content callback it captured.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskComposablesKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskDialogContent implements Function2 {
    public final Function0 $content;
    public final long $endTime;
    public final boolean $enabled;
    public final long $startTime;
    public final int $type;

    public AskDialogContent(int type, long startTime, long endTime, boolean enabled, Function0 content, int flags) {
        this.$type = type;
        this.$startTime = startTime;
        this.$endTime = endTime;
        this.$enabled = enabled;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        // Bit 1 marks the replayed call as forced, so CircleIconButton runs its body;
        // updateChangedFlags adapts the remaining bits for a restarted call.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        AskComposablesKt.CircleIconButton(this.$type, this.$startTime, this.$endTime, this.$enabled, this.$content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
