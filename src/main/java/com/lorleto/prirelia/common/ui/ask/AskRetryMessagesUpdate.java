package com.lorleto.prirelia.common.ui.ask;

import com.lorleto.prirelia.common.data.protocols.Retrieval.RetrievalData;

import java.util.List;

import unnamed.ChatGroup;
import unnamed.ProtocolIndexCache;
import unnamed.f4v;
import unnamed.g4v;
import unnamed.jvx;
import unnamed.msv;
import unnamed.pbh;
import unnamed.pgd;
import unnamed.u6e;
import unnamed.u8;
import unnamed.x2r;
import unnamed.zcd;

/**
 * Retry step that feeds the retrieved items to the caches and then refreshes the chat group's
 * message list.
 */
@u6e(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$3$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryMessagesUpdate extends msv implements pbh {
    public final AskViewModel2 $chatState;
    public final List<RetrievalData> $messages;
    public final ChatGroup $uiState;
    public final AskViewModel2.AgentRun $request;
    public final ProtocolIndexCache $session;

    public AskRetryMessagesUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, ProtocolIndexCache session, List<RetrievalData> messages, ChatGroup uiState, zcd<? super AskRetryMessagesUpdate> continuation) {
        this.$chatState = chatState;
        this.$request = request;
        this.$session = session;
        this.$messages = messages;
        this.$uiState = uiState;
        super(2, (zcd) continuation);
    }

    @Override
    public final zcd<jvx> create(Object value, zcd<?> continuation) {
        return (zcd<jvx>) (zcd) new AskRetryMessagesUpdate(this.$chatState, this.$request, this.$session, this.$messages, this.$uiState, (zcd) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryMessagesUpdate) (Object) create((pgd) scope, (zcd) continuation)).invokeSuspend(jvx.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u8 pendingMessages;
        x2r.b(result);
        // When canStartRun rejects the request, the session, answerStore and UI are all left
        // untouched.
        if (!this.$chatState.canStartRun(this.$request)) {
            return jvx.a;
        }
        // Both caches must be updated first. The UI list is read back from session.pending
        // afterwards, so swapping the order would show the previous pending set.
        this.$session.updateFromItems(this.$messages);
        this.$chatState.answerStore.updateFromItems(this.$messages);
        ProtocolIndexCache protocolIndexCache = this.$session;
        f4v<RetrievalData> pendingList = protocolIndexCache.pending;
        pendingMessages = g4v.c(pendingList).c;
        this.$uiState.updateMessages(pendingMessages);
        return jvx.a;
    }
}
