/*
 * Keeps the paused state of an image attachment's upload in the same way as the document variant:
 * L$1 to L$3 save a Context, an ApiClientHolder2 and a String, and label marks where to continue.
 * invokeSuspend stores the resumed value and re-enters upload on the owning attachment with a null
 * first argument and this object.
 */
package com.lorleto.prirelia.common.ui.ask;

import android.content.Context;

import unnamed.ApiClientHolder2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskSelectedItem$Image", f = "AskChatState.kt", l = {571, 598, 605, 609}, m = "fileUpload", v = 1)
public final class AskImageFileUploadContinuation extends ContinuationImpl {
    public Context L$1;
    public ApiClientHolder2 L$2;
    public String L$3;
    public int label;
    public Object result;
    public final AskAttachment.ImageAttachment owner;

    public AskImageFileUploadContinuation(AskAttachment.ImageAttachment imageAttachment, ContinuationImpl continuation) {
        super(continuation);
        this.owner = imageAttachment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.owner.upload(null, this);
    }
}
