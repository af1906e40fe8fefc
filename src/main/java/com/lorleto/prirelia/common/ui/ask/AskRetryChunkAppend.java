package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.jvx;
import unnamed.msv;
import unnamed.pbh;
import unnamed.pgd;
import unnamed.u6e;
import unnamed.x2r;
import unnamed.zcd;

/**
 * Retry step that appends one streamed chunk to the answer.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$4$1$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryChunkAppend extends msv implements pbh {
    public final String $chunk;
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;
    public final ChatGroup $uiState;

    public AskRetryChunkAppend(ChatGroup uiState, zcd continuation, AskViewModel2.AgentRun request, AskViewModel2 chatState, String chunk) {
        this.$uiState = uiState;
        this.$request = request;
        this.$chatState = chatState;
        this.$chunk = chunk;
        super(2, continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new AskRetryChunkAppend(this.$uiState, continuation, this.$request, this.$chatState, this.$chunk);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryChunkAppend) (Object) create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        // When canStartRun rejects the request, the chunk is dropped.
        if (!this.$chatState.canStartRun(this.$request)) {
            return jvx.a;
        }
        // Each chunk is added to the end with no check for duplicates, so chunks must arrive once
        // and in order. For example, "Hel" followed by "lo" gives "Hello".
        this.$uiState.answer.setValue(this.$uiState.answer.getValue() + this.$chunk);
        return jvx.a;
    }
}
