/*
 * Wraps a composable lambda so that it runs with zero changed flags only when the composer decides
 * the call must execute, and skips its group otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda5 implements Function2 {
    public final ComposableLambdaImpl block;

    public ComposeLambda5(ComposableLambdaImpl block) {
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int changedFlags = ((Integer) changed).intValue();
        // If the low two bits equal 2, the inputs count as unchanged. For example, flags 2 pass
        // false with force bit 0, so the composer may skip, while flags 3 pass true.
        if (composer2.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            this.block.invoke(composer2, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
