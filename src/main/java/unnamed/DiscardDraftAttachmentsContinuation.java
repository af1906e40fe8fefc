/*
 * Coroutine body that discards the draft attachments directory of a recorder service and returns
 * whatever FileMover.discard returns. invoke builds a fresh copy through create, bound to the
 * given continuation, then runs invokeSuspend on that copy with Unit. Each call therefore starts
 * from a new state object, and the body finishes in one step with no suspension point.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;

@DebugMetadata(
        c = "com.lorleto.prirelia.common.service.BaseRecorderService$discardDraftAttachments$2",
        f = "BaseRecorderService.kt",
        l = {},
        m = "invokeSuspend",
        v = 1
)
public final class DiscardDraftAttachmentsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final com.lorleto.prirelia.common.service.BaseRecorderService service;

    public DiscardDraftAttachmentsContinuation(
            com.lorleto.prirelia.common.service.BaseRecorderService recorderService,
            Continuation<? super DiscardDraftAttachmentsContinuation> completion) {

        // Arity 2 matches Function2: the CoroutineScope argument and the continuation.
        super(2, (Continuation) completion);
        this.service = recorderService;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new DiscardDraftAttachmentsContinuation(this.service, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DiscardDraftAttachmentsContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows at once if the coroutine was resumed with a failure result, before any file
        // work starts.
        ResultKt.throwOnFailure(obj);
        MutableState state = com.lorleto.prirelia.common.service.BaseRecorderService.sharedState;
        com.lorleto.prirelia.common.service.BaseRecorderService recorderService = this.service;
        return FileMover.discard(recorderService.draftAttachmentsDir());
    }
}
