package unnamed;

@u6e(c = "com.lorleto.prirelia.common.repository.AudioFilePreparationCoordinatorKt$launchPreparedTranscription$sent$1", f = "AudioFilePreparationCoordinator.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PreparedTranscriptionSent extends SuspendLambda2 implements bbh {
    public final zah<Boolean> sendAction;

    public PreparedTranscriptionSent(zah<Boolean> action, Continuation3<? super PreparedTranscriptionSent> continuation) {
        super(1, (Continuation3) continuation);
        this.sendAction = action;
    }

    @Override
    public final Continuation3<jvx> create(Continuation3<?> continuation) {
        return (Continuation3<jvx>) (Continuation3) new PreparedTranscriptionSent(this.sendAction, (Continuation3) continuation);
    }

    @Override
    public final Object invoke(Object o) {
        return ((PreparedTranscriptionSent) (Object) create((Continuation3) o)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        return this.sendAction.invoke();
    }
}
