package unnamed;

@CoroutineDebugInfo(c = "com.jvziyaoyao.scale.zoomable.previewer.PopupPreviewerKt$PopupPreviewer$1$1$1", f = "PopupPreviewer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PopupPreviewerSyncLambda extends SuspendLambda2 implements Function2 {
    public final ImagePagerState state;

    public PopupPreviewerSyncLambda(ImagePagerState imagePagerState, Continuation4 continuation) {
        super(2, continuation);
        this.state = imagePagerState;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        // Each call builds a fresh instance, so every run gets its own continuation state.
        return (Continuation4<UnitValue>) (Continuation4) new PopupPreviewerSyncLambda(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupPreviewerSyncLambda) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before any state is touched.
        ResultKt.throwOnFailure(obj);
        ModelStateHolder modelStateHolder = state;
        // Copies loadingFlow's current value2 into sharedFlow in one step. The body has no
        // suspension points.
        modelStateHolder.sharedFlow.setValue(((PairedStateHolder) modelStateHolder.loadingFlow.getValue()).value2.getValue());
        return UnitValue.UNIT;
    }
}
