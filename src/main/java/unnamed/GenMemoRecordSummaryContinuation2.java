/*
 * A suspend lambda with no suspension points. Invoking it creates a fresh instance bound to the
 * given continuation and runs that instance's body. The body rethrows a failed result and
 * otherwise returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

@CoroutineMetadata(c = "com.lorleto.prirelia.common.repository.NoteRepository$genMemoRecordSummary$2", f = "NoteRepository.kt", l = {}, m = "invokeSuspend", v = 1)
public final class GenMemoRecordSummaryContinuation2 extends SuspendLambda implements Function1<Object, Object> {
    public GenMemoRecordSummaryContinuation2(int i, Continuation continuation4) {
        super(i, continuation4);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((GenMemoRecordSummaryContinuation2) (Object) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation4) {
        // Each create call returns a new instance with arity 1, so separate invocations share no
        // state.
        return (Continuation<Unit>) (Continuation) new GenMemoRecordSummaryContinuation2(1, continuation4);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return Unit.INSTANCE;
    }
}
