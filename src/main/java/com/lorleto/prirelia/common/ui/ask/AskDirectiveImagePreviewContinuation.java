/*
 * Keeps the paused state of AskChatColumnKt.collectAttachments while it walks a collection of
 * directive images. L$3 and L$4 hold the collection and its live iterator, L$5 holds the current
 * image, and I$0 to I$4 hold integer locals. invokeSuspend records the resumed value and re-enters
 * the function with null arguments and this object.
 */
package com.lorleto.prirelia.common.ui.ask;

import android.content.Context;

import java.util.Collection;
import java.util.Iterator;

import unnamed.AskDirectiveImage;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = 805, m = "prepareAskDirectiveImagePreview", v = 1)
public final class AskDirectiveImagePreviewContinuation extends ContinuationImpl {
    public Object result;
    public int I$0;
    public int I$1;
    public int I$2;
    public int I$3;
    public int I$4;
    public Context L$0;
    public AskDirectiveItem.Images L$1;
    public String L$2;
    public Collection L$3;
    /**
     * Saving the iterator lets the walk continue from the next image after a resume instead of
     * starting over.
     */
    public Iterator L$4;
    public AskDirectiveImage L$5;
    public int label;

    public AskDirectiveImagePreviewContinuation(Continuation<? super AskDirectiveImagePreviewContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return AskChatColumnKt.collectAttachments(null, null, null, this);
    }
}
