/*
 * Feeds a new list of retrieval chunks into an answer cache and a chat group as a coroutine body,
 * gated by the view model's canStartRun check. The chunks rebuild the cache's index and are saved
 * to the view model's answerStore. After that, a snapshot of the cache's pending list is handed to
 * the group with setItems. create and invoke run a fresh copy once with Unit.
 */
package com.lorleto.prirelia.common.ui.ask;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;

import java.util.List;

import unnamed.ChatGroup;
import unnamed.ImmutableList2;
import unnamed.MutableItemList;
import unnamed.ProtocolIndexCache;
import unnamed.StateCellKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$5$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextSendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<AskAICompletionChoice.RetrievalData> $inputMessages;
    public final ProtocolIndexCache $answerState;
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final ChatGroup $stateHolder;

    public AskTextSendLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, ProtocolIndexCache protocolIndexCache, List<AskAICompletionChoice.RetrievalData> list, ChatGroup chatGroup, Continuation<? super AskTextSendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$answerState = protocolIndexCache;
        this.$inputMessages = list;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskTextSendLambda(this.$chatState, this.$askItem, this.$answerState, this.$inputMessages, this.$stateHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; it is not used
        // otherwise.
        return ((AskTextSendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // If the run is refused, neither the cache, the store nor the group changes.
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return Unit.INSTANCE;
        }
        ProtocolIndexCache protocolIndexCache = this.$answerState;
        List<AskAICompletionChoice.RetrievalData> chunks = this.$inputMessages;
        // The index rebuild and the save both happen before pending is read, so whatever they
        // change in pending is in the snapshot.
        protocolIndexCache.rebuildIndex(chunks);
        this.$chatState.answerStore.save(chunks);
        MutableItemList<AskAICompletionChoice.RetrievalData> items = protocolIndexCache.pending;
        // The group gets the ImmutableList2 read from pending's current record, not the
        // MutableItemList itself.
        ImmutableList2 snapshot = StateCellKt.readRecord(items).items;
        this.$stateHolder.setItems(snapshot);
        return Unit.INSTANCE;
    }
}
