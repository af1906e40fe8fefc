/*
 * Action that launches SetTagEnabledJob in the captured scope with the given three-argument block
 * and tag info, returning without waiting for the job.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction3 implements Function0 {
    public final CoroutineScope scope;
    public final Function3 block;
    /**
     * Holds the TagInfo that is handed to the job together with block.
     */
    public final TagInfo callback;

    public LaunchCoroutineAction3(CoroutineScope coroutineScope, Function3 block, TagInfo tagInfo) {
        this.scope = coroutineScope;
        this.block = block;
        this.callback = tagInfo;
    }

    @Override
    public final Object invoke() {
        // Each invocation launches a new, independent job, so two quick calls run two jobs.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ComposeTagPages.SetTagEnabledJob(block, callback, null));
        return Unit.INSTANCE;
    }
}
