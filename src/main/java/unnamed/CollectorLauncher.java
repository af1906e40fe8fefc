/*
 * Each invocation launches a new coroutine in the stored scope that runs
 * TertiaryActionContinuation over both ShareActionSheetState values, then returns Unit at once
 * without waiting for that coroutine.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CollectorLauncher implements Function0 {
    public final CoroutineScope scope;
    public final ShareActionSheetState firstSource;
    public final ShareActionSheetState secondSource;

    public CollectorLauncher(final CoroutineScope scope, final ShareActionSheetState firstSource, final ShareActionSheetState secondSource) {
        this.scope = scope;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
    }

    @Override
    public Object invoke() {
        final var tertiaryAction = new TertiaryActionContinuation(
                this.firstSource,
                this.secondSource,
                null
        );
        // The empty context adds nothing to the scope's own context, and DEFAULT start schedules
        // the body right away.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, tertiaryAction);
        return Unit.INSTANCE;
    }
}
