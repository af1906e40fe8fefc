package com.lorleto.prirelia.common.ui.ask;

import unnamed.jvx;
import unnamed.msv;
import unnamed.pbh;
import unnamed.pgd;
import unnamed.u6e;
import unnamed.x2r;
import unnamed.zcd;

/**
 * Text step that writes the text into draftText.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$3$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextStateUpdate extends msv implements pbh {
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;
    public final String $text;

    public AskTextStateUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, String text, zcd<? super AskTextStateUpdate> continuation) {
        this.$chatState = chatState;
        this.$request = request;
        this.$text = text;
        super(2, (zcd) continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new AskTextStateUpdate(this.$chatState, this.$request, this.$text, (zcd) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskTextStateUpdate) (Object) create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        x2r.b(result);
        // When canStartRun rejects the request, the draft is left unchanged.
        if (!this.$chatState.canStartRun(this.$request)) {
            return jvx.a;
        }
        // The text is written as given, with no empty check, unlike AskTextSendUpdate.
        this.$chatState.draftText.setValue(this.$text);
        return jvx.a;
    }
}
