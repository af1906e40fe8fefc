package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.lorleto.prirelia.common.repository.AudioFilePreparationCoordinatorKt$launchPreparedTranscription$sent$1", f = "AudioFilePreparationCoordinator.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PreparedTranscriptionSent extends SuspendLambda2 implements Function1 {
    public final Function0<Boolean> sendAction;

    public PreparedTranscriptionSent(Function0<Boolean> action, Continuation3<? super PreparedTranscriptionSent> continuation) {
        super(1, (Continuation3) continuation);
        this.sendAction = action;
    }

    @Override
    public final Continuation3<Unit> create(Continuation3<?> continuation) {
        return (Continuation3<Unit>) (Continuation3) new PreparedTranscriptionSent(this.sendAction, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        return ((PreparedTranscriptionSent) (Object) create((Continuation3) o)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.sendAction.invoke();
    }
}
