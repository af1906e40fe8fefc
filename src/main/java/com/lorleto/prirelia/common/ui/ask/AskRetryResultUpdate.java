package com.lorleto.prirelia.common.ui.ask;

import unnamed.AnswerStatus;
import unnamed.ChatGroup;
import unnamed.jvx;
import unnamed.msv;
import unnamed.pbh;
import unnamed.pgd;
import unnamed.u6e;
import unnamed.x2r;
import unnamed.zcd;

/**
 * Retry step that stores the final answer status.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$4$3", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryResultUpdate extends msv implements pbh {
    public final AskViewModel2 $chatState;
    public final AnswerStatus $result;
    public final ChatGroup $uiState;
    public final AskViewModel2.AgentRun $request;

    public AskRetryResultUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, AnswerStatus answerStatus, ChatGroup uiState, zcd<? super AskRetryResultUpdate> continuation) {
        this.$chatState = chatState;
        this.$request = request;
        this.$result = answerStatus;
        this.$uiState = uiState;
        super(2, (zcd) continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new AskRetryResultUpdate(this.$chatState, this.$request, this.$result, this.$uiState, (zcd) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryResultUpdate) (Object) create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        // When canStartRun rejects the request, the status is left as it is.
        if (!this.$chatState.canStartRun(this.$request)) {
            return jvx.a;
        }
        AnswerStatus answerStatus = this.$result;
        // A null result keeps the current status instead of clearing it.
        if (answerStatus != null) {
            this.$uiState.status.setValue(answerStatus);
        }
        return jvx.a;
    }
}
