/*
 * Single-argument suspend block whose body calls the captured Function0 and returns its Boolean
 * result. create builds a new instance around the same action, and invoke runs that fresh copy
 * with Unit, so no state is kept between calls beyond the action itself. Nothing here changes
 * thread or context; the action runs wherever the block is resumed.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AudioFilePreparationCoordinatorKt$launchPreparedTranscription$sent$1", f = "AudioFilePreparationCoordinator.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PreparedTranscriptionSent extends SuspendLambda implements Function1<Object, Object> {
    public final Function0<Boolean> sendAction;

    public PreparedTranscriptionSent(Function0<Boolean> action, Continuation<? super PreparedTranscriptionSent> continuation) {
        super(1, (Continuation) continuation);
        this.sendAction = action;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PreparedTranscriptionSent(this.sendAction, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        return ((PreparedTranscriptionSent) (Object) create((Continuation) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result handed in is rethrown here, before the action runs.
        ResultKt.throwOnFailure(result);
        return this.sendAction.invoke();
    }
}
