package com.lorleto.prirelia.common.ui.ask;

import unnamed.AnswerStatus;
import unnamed.ChatGroup;
import unnamed.ChatItemKind;
import unnamed.jvx;
import unnamed.msv;
import unnamed.pbh;
import unnamed.pgd;
import unnamed.u6e;
import unnamed.x2r;
import unnamed.zcd;

/**
 * Retry step that marks the answer as interrupted.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$5$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryInterrupt extends msv implements pbh {
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;
    public final ChatGroup $uiState;

    public AskRetryInterrupt(AskViewModel2 chatState, AskViewModel2.AgentRun request, ChatGroup uiState, zcd<? super AskRetryInterrupt> continuation) {
        this.$chatState = chatState;
        this.$request = request;
        this.$uiState = uiState;
        super(2, (zcd) continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new AskRetryInterrupt(this.$chatState, this.$request, this.$uiState, (zcd) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryInterrupt) (Object) create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        // When canStartRun rejects the request, status and state stay unchanged.
        if (!this.$chatState.canStartRun(this.$request)) {
            return jvx.a;
        }
        this.$uiState.status.setValue(AnswerStatus.Interrupted);
        ChatGroup chatGroup = this.$uiState;
        // Only the Loading state is moved to Answer, so the item stops showing as loading. Any
        // other state is kept.
        if (chatGroup.state.getValue() == ChatItemKind.Loading) {
            chatGroup.state.setValue(ChatItemKind.Answer);
        }
        return jvx.a;
    }
}
