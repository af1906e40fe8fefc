/*
 * A no-argument callback that launches a CalendarViewColumnContinuation coroutine for the held
 * PagerState in the held scope and returns true. It does not wait for the coroutine.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import androidx.compose.foundation.pager.PagerState;

public final class DeferredLaunchTask2 implements Function0 {
    public final CoroutineScope coroutineScope;
    public final PagerState payload;

    public DeferredLaunchTask2(CoroutineScope coroutineScope, PagerState payload) {
        this.coroutineScope = coroutineScope;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        CalendarViewColumnContinuation continuation = new CalendarViewColumnContinuation(
                this.payload,
                null
        );
        // The empty context adds nothing to the scope's own context, and DEFAULT schedules the
        // coroutine at once. The returned Job is discarded.
        BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        return Boolean.TRUE;
    }
}
