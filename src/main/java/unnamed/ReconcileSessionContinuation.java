package unnamed;

@CoroutineDebugInfo(c = "com.lorleto.prirelia.common.network.websocket.LiveCaptionController", f = "LiveCaptionAudioProcessor.kt", l = {824, 831, 837, 838, 842}, m = "reconcileSession", v = 1)
public final class ReconcileSessionContinuation extends Continuation2 {
    public Object data;
    public int resumeState;
    public final LiveCaptionController controller;

    public ReconcileSessionContinuation(LiveCaptionController controller, Continuation2 continuation2) {
        super(continuation2);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.data = obj;
        this.resumeState |= Integer.MIN_VALUE;
        return this.controller.syncAudioGate(this);
    }
}
