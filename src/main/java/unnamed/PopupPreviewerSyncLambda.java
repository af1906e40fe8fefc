/*
 * Coroutine body that copies one value from a pager state's loading holder into its shared flow.
 * create makes a fresh instance bound to the same state, invoke runs it at once, and invokeSuspend
 * completes without suspending.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.jvziyaoyao.scale.zoomable.previewer.PopupPreviewerKt$PopupPreviewer$1$1$1", f = "PopupPreviewer.kt", l = {}, m = "invokeSuspend", v = 1)
public final class PopupPreviewerSyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagePagerState state;

    public PopupPreviewerSyncLambda(ImagePagerState imagePagerState, Continuation continuation) {
        super(2, continuation);
        this.state = imagePagerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PopupPreviewerSyncLambda(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PopupPreviewerSyncLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed previous result is rethrown before any state is touched.
        ResultKt.throwOnFailure(obj);
        ModelStateHolder modelStateHolder = state;
        // Reads value2 of the holder currently in loadingFlow and writes its value into
        // sharedFlow; the cast fails unless loadingFlow holds a PairedStateHolder.
        modelStateHolder.sharedFlow.setValue(((PairedStateHolder) modelStateHolder.loadingFlow.getValue()).value2.getValue());
        return Unit.INSTANCE;
    }
}
