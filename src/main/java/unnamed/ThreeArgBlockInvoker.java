/*
 * Three-argument composable lambda that takes a ColumnScope, a Composer and a changed mask. It
 * keeps one BlockScope per call site in the Composer's remembered slot and passes writer to that
 * scope's Content.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Rebuilds the remembered BlockScope from the block on each composition and renders it.
public final class ThreeArgBlockInvoker implements Function3 {
    public final Function1 block;
    public final tbd writer;

    public ThreeArgBlockInvoker(Function1 block, tbd writer) {
        this.block = block;
        this.writer = writer;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ColumnScope lazyItemScope = (ColumnScope) arg1;
        Composer composer = (Composer) arg2;
        int changed = (Integer) arg3;
        // shouldExecute is told whether changed & 17 differs from 16: changed = 16 passes false
        // and lets the composer skip, while 17 or 0 pass true.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new BlockScope();
            composer.updateRememberedValue(rememberedValue);
        }
        BlockScope askBlockScope = (BlockScope) rememberedValue;
        // Clearing blocks first stops entries from the previous composition piling up, so the
        // scope holds only what block adds now.
        askBlockScope.blocks.clear();
        this.block.invoke(askBlockScope);
        askBlockScope.Content(this.writer, composer, 0);
        return Unit.INSTANCE;
    }
}
