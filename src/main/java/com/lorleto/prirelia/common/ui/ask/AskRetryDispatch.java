package com.lorleto.prirelia.common.ui.ask;

import unnamed.AgentSessionSyncManager;
import unnamed.jvx;
import unnamed.msv;
import unnamed.pbh;
import unnamed.pgd;
import unnamed.u6e;
import unnamed.x2r;
import unnamed.zcd;

/**
 * Retry step that asks agentRunner to sync the request's message.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$4$4", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryDispatch extends msv implements pbh {
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;

    public AskRetryDispatch(AskViewModel2 chatState, AskViewModel2.AgentRun request, zcd<? super AskRetryDispatch> continuation) {
        this.$chatState = chatState;
        this.$request = request;
        super(2, (zcd) continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new AskRetryDispatch(this.$chatState, this.$request, (zcd) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryDispatch) (Object) create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AgentSessionSyncManager agentSessionSyncManager;
        x2r.b(result);
        // When canStartRun rejects the request, no sync is started.
        if (!this.$chatState.canStartRun(this.$request)) {
            return jvx.a;
        }
        String messageId = this.$request.messageId;
        // Sync runs only when both a messageId and an agentRunner exist; otherwise this step does
        // nothing. AskTextSendUpdate fills in messageId once a non-empty text arrives.
        if (messageId != null && (agentSessionSyncManager = this.$chatState.agentRunner) != null) {
            agentSessionSyncManager.sync(messageId);
        }
        return jvx.a;
    }
}
