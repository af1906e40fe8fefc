/*
 * A no-argument action that launches a TranslateJobs.TranslateLaunchJob for the processor in the
 * stored scope and returns Unit without waiting for the job.
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchCoroutineAction9 implements Lambda0 {
    public final CoroutineScope scope;
    public final TranslateProcessor processor;

    public LaunchCoroutineAction9(CoroutineScope coroutineScope3,
            TranslateProcessor translateProcessor) {
        this.scope = coroutineScope3;
        this.processor = translateProcessor;
    }

    @Override
    public final Object invoke() {
        CoroutineScope ioScope = this.scope;
        TranslateProcessor viewModel = this.processor;
        TranslateJobs.TranslateLaunchJob blockA = new TranslateJobs.TranslateLaunchJob(viewModel,
                null);
        // EmptyCoroutineContext adds nothing, so the job runs in the scope's own context and is
        // cancelled along with it; DEFAULT schedules it right away.
        BuildersKt.launch(ioScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, blockA);
        return Unit.INSTANCE;
    }
}
