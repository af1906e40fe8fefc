/*
 * Calls ChatRootHostKt.SessionHost with the captured MainRootViewModel and content lambda when
 * invoked with a Composer; the Integer argument is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Wraps a Compose lambda for composition. Has type Function2. */
public final class ComposableLambdaWrapper implements Function2 {
    public final MainRootViewModel composer;
    public final Function0 content;
    public final int changedFlags;

    public ComposableLambdaWrapper(
            MainRootViewModel composer,
            Function0 content,
            int changedFlags) {
        this.composer = composer;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        Composer currentComposer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 1 is forced on before the flags go through updateChangedFlags. For example, captured
        // flags of 0 are passed in as 1, and 4 as 5.
        int bindableViewModel = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChatRootHostKt.SessionHost(composer, content, currentComposer, bindableViewModel);
        return Unit.INSTANCE;
    }
}
