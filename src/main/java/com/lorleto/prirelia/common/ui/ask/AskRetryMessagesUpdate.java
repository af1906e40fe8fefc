/*
 * A coroutine step in a retried ask that takes in a new list of retrieval messages. If chatState
 * still accepts the run, the list updates both the session cache and chatState's answer store.
 * Then the pending messages that result from the session are pushed into the chat item's UI state.
 * invoke runs a fresh copy built by create.
 */
package com.lorleto.prirelia.common.ui.ask;

import com.lorleto.prirelia.common.data.protocols.Retrieval.RetrievalData;

import java.util.List;

import unnamed.ChatGroup;
import unnamed.ProtocolIndexCache;
import unnamed.g4v;
import unnamed.u8;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.snapshots.SnapshotStateList;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$3$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryMessagesUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskViewModel2 $chatState;
    public final List<RetrievalData> $messages;
    public final ChatGroup $uiState;
    public final AskViewModel2.AgentRun $request;
    public final ProtocolIndexCache $session;

    public AskRetryMessagesUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, ProtocolIndexCache session, List<RetrievalData> messages, ChatGroup uiState, Continuation<? super AskRetryMessagesUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = chatState;
        this.$request = request;
        this.$session = session;
        this.$messages = messages;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskRetryMessagesUpdate(this.$chatState, this.$request, this.$session, this.$messages, this.$uiState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryMessagesUpdate) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u8 pendingMessages;
        ResultKt.throwOnFailure(result);
        // If canStartRun rejects the request, neither store is touched and the UI state is left
        // alone.
        if (!this.$chatState.canStartRun(this.$request)) {
            return Unit.INSTANCE;
        }
        // The same list goes to both stores, first the session and then chatState's answer store.
        // Both updates finish before the pending list is read.
        this.$session.updateFromItems(this.$messages);
        this.$chatState.answerStore.updateFromItems(this.$messages);
        ProtocolIndexCache protocolIndexCache = this.$session;
        // The pending list is read only after the session has taken in the new messages, so the
        // value given to updateMessages matches this update, not the previous one.
        SnapshotStateList<RetrievalData> pendingList = protocolIndexCache.pending;
        pendingMessages = g4v.c(pendingList).c;
        this.$uiState.updateMessages(pendingMessages);
        return Unit.INSTANCE;
    }
}
