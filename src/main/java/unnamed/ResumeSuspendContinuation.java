package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeSuspendContinuation extends ContinuationImpl {

    public ResumeSuspendContinuation(final Continuation continuation4, final ElementContext coroutineContext) {
        super(continuation4, coroutineContext);
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        ResultKt.throwOnFailure(value);
        return value;
    }
}
