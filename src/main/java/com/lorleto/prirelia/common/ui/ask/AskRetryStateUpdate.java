package com.lorleto.prirelia.common.ui.ask;

import unnamed.jvx;
import unnamed.msv;
import unnamed.pbh;
import unnamed.pgd;
import unnamed.u6e;
import unnamed.x2r;
import unnamed.zcd;

/**
 * Retry step that writes the answer into draftText.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$2$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryStateUpdate extends msv implements pbh {
    public final String $answer;
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;

    public AskRetryStateUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, String answer, zcd<? super AskRetryStateUpdate> continuation) {
        this.$chatState = chatState;
        this.$request = request;
        this.$answer = answer;
        super(2, (zcd) continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new AskRetryStateUpdate(this.$chatState, this.$request, this.$answer, (zcd) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryStateUpdate) (Object) create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        // This does nothing when canStartRun rejects the request; every retry step checks this
        // guard before it touches any state.
        if (!this.$chatState.canStartRun(this.$request)) {
            return jvx.a;
        }
        this.$chatState.draftText.setValue(this.$answer);
        return jvx.a;
    }
}
