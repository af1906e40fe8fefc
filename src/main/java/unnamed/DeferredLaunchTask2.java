package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

/**
 * Each call builds a new continuation over the payload, hands it to the scope, and always returns
 * true.
 */
public final class DeferredLaunchTask2 implements Function0 {
    public final CoroutineScope coroutineScope;
    public final f6p payload;

    public DeferredLaunchTask2(CoroutineScope coroutineScope, f6p payload) {
        this.coroutineScope = coroutineScope;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        CalendarViewColumnContinuation continuation = new CalendarViewColumnContinuation(
                this.payload,
                null
        );
        ow3.c(this.coroutineScope, null, null, continuation, 3);
        return Boolean.TRUE;
    }
}
