/*
 * Keeps the paused state of AskChatColumnKt.exportDirectiveFile: the Context in L$0 and the File
 * item in L$1 outlive the suspension. invokeSuspend re-enters that function with null for both
 * ordinary arguments and hands over this object, so its label and saved fields carry the state.
 */
package com.lorleto.prirelia.common.ui.ask;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;


@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatColumnKt", f = "AskChatColumn.kt", l = 4766, m = "saveAskDirectiveFileToDownloads", v = 1)
public final class AskDirectiveDownloadContinuation extends ContinuationImpl {
    public Object result;
    public Context L$0;
    public AskDirectiveItem.File L$1;
    public int label;

    public AskDirectiveDownloadContinuation(Continuation<? super AskDirectiveDownloadContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return AskChatColumnKt.exportDirectiveFile(null, null, this);
    }
}
