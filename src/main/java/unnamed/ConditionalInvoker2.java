/*
 * Adapts a ComposableLambdaImpl to a two-argument (composer, changed) function, choosing one of
 * two behaviours by kind: kind 1 hands the block to lpw.a with fresh changed flags, while kind 0
 * runs the block itself unless the composer lets it skip.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalInvoker2 implements Function2 {

    public final int kind;
    public final ComposableLambdaImpl block;

    /**
     * Any call through this constructor gets kind 1; the int argument is not stored.
     */
    public ConditionalInvoker2(ComposableLambdaImpl block, int kind) {
        this.kind = 1;
        this.block = block;
    }

    /**
     * The one-argument form selects kind 0, the skip-aware path.
     */
    public ConditionalInvoker2(ComposableLambdaImpl block) {
        this.kind = 0;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1: {
                Composer c = (Composer) composer;
                ((Integer) changed).getClass();

                // Changed flags are rebuilt from the fixed value 7 rather than taken from the
                // incoming argument, which is only cast-checked above.
                int transientState =
                        RecomposeScopeImplKt.updateChangedFlags(7);

                lpw.a(
                        block,
                        c,
                        transientState
                );

                return Unit.INSTANCE;
            }

            default: {
                Composer c = (Composer) composer;
                int changedValue =
                        ((Integer) changed).intValue();

                // With changed = 2 the low two bits equal 2, so false is passed; any other low-bit
                // pattern, such as 0, 1 or 3, passes true.
                boolean skippable =
                        (changedValue & 3) != 2;

                changedValue &= 1;

                if (c.shouldExecute(skippable, changedValue)) {
                    int zero = 0;
                    block.invoke(
                            c,
                            Integer.valueOf(zero)
                    );
                } else {
                    // When the composer declines, skipToGroupEnd keeps its group structure in step
                    // without running the block.
                    c.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
