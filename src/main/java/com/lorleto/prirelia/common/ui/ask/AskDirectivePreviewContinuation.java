/*
 * Keeps the paused state of AskChatColumnKt.openAskDirectiveImagePreview: the view model in L$0
 * and fileIndex survive each suspension, while label records where to continue. invokeSuspend
 * stores the resumed value and calls the function again with four null arguments and this
 * continuation.
 */
package com.lorleto.prirelia.common.ui.ask;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = {776, 787, 796}, m = "openAskDirectiveImagePreview", v = 1)
public final class AskDirectivePreviewContinuation extends ContinuationImpl {
    public Object result;
    public AskChatViewModel L$0;
    public int fileIndex;
    public int label;

    public AskDirectivePreviewContinuation(Continuation<? super AskDirectivePreviewContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return AskChatColumnKt.openAskDirectiveImagePreview(null, null, null, null, this);
    }
}
