package unnamed;

/**
 * Each call builds a new continuation over the payload, hands it to the scope, and always returns
 * true.
 */
public final class DeferredLaunchTask2 implements zah {
    public final pgd coroutineScope;
    public final f6p payload;

    public DeferredLaunchTask2(pgd coroutineScope, f6p payload) {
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
