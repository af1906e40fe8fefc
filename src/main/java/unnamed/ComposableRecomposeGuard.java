/*
 * Composable lambda with no content that only lets the composer decide whether to run or skip this
 * group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * 空的可组合内容:本次无需执行时直接跳到组末尾。
 */
public final class ComposableRecomposeGuard implements Function2 {
    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changedBitmask = (Integer) o2;
        // The check uses the low two bits. A mask of 2 passes false with force bit 0, so the
        // composer may skip; a mask of 3 passes true.
        if (!composer.shouldExecute((changedBitmask & 3) != 2, changedBitmask & 1)) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
