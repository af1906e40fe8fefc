/*
 * Keeps the paused state of a document attachment's upload: L$1 to L$3 save the Context, an
 * ApiClientHolder2 and a String, while label marks the resume point. invokeSuspend stores the
 * resumed value and calls upload on the same attachment with a null first argument and this
 * continuation.
 */
package com.lorleto.prirelia.common.ui.ask;

import android.content.Context;

import unnamed.ApiClientHolder2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskSelectedItem$Document", f = "AskChatState.kt", l = {669, 696, 703, 705}, m = "fileUpload", v = 1)
public final class AskDocumentFileUploadContinuation extends ContinuationImpl {
    public Context L$1;
    public ApiClientHolder2 L$2;
    public String L$3;
    public int label;
    public Object result;
    public final AskAttachment.DocumentAttachment owner;

    public AskDocumentFileUploadContinuation(AskAttachment.DocumentAttachment documentAttachment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = documentAttachment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.upload(null, this);
    }
}
