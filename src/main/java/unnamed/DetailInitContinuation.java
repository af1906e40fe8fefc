package unnamed;

@CoroutineDebugInfo(c = "com.lorleto.prirelia.common.ui.note.detail.DetailInitializationKt", f = "DetailInitialization.kt", l = {12}, m = "initializeDetailState", v = 1)
public final class DetailInitContinuation<T> extends Continuation2 {
    public DetailStateRef state;
    public Object data;
    public int resumeState;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return SuspendUtils.awaitAndNotify(null, null, this);
    }

    public DetailInitContinuation(Continuation4 continuation4) {
        super(continuation4);
    }
}
