/*
 * Holds the paused state of AskChatInputCollector.emit so that the call can resume after it
 * suspends. invokeSuspend stores the resumed value and calls emit again with this object. The
 * object keeps a VoiceChatResult in L$0 and the resume point in label.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.VoiceChatResult;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskPageKt$AskChatInputWrap$2$1$1", f = "AskPage.kt", l = {593, 595}, m = "emit", v = 1)
public final class AskChatInputEmitContinuation extends ContinuationImpl {
    public VoiceChatResult L$0;
    public int label;
    public Object result;
    // Fixed at construction, so each resume goes back to the same collector.
    public final AskChatInputCollector<Object> $emitter;

    public AskChatInputEmitContinuation(AskChatInputCollector<Object> collector, Continuation<? super AskChatInputEmitContinuation> continuation) {
        super((Continuation) continuation);
        this.$emitter = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.$emitter.emit(this);
    }
}
