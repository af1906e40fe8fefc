/*
 * Keeps the paused state of AskChatColumnKt.prepareAskDirectiveFileForShare, saving only its
 * Context in L$0 across the suspension. invokeSuspend records the resumed value and re-enters the
 * function with null arguments, passing this object so that label and L$0 carry the state instead.
 */
package com.lorleto.prirelia.common.ui.ask;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = 4783, m = "prepareAskDirectiveFileForShare", v = 1)
public final class AskDirectiveShareContinuation extends ContinuationImpl {
    public Object result;
    public Context L$0;
    public int label;

    public AskDirectiveShareContinuation(Continuation<? super AskDirectiveShareContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return AskChatColumnKt.prepareAskDirectiveFileForShare(null, null, this);
    }
}
