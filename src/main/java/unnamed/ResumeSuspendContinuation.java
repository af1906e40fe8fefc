package unnamed;

public final class ResumeSuspendContinuation extends Continuation2 {

    public ResumeSuspendContinuation(final Continuation4 continuation4, final ElementContext coroutineContext) {
        super(continuation4, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        return value;
    }
}
