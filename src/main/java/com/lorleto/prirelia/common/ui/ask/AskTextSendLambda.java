package com.lorleto.prirelia.common.ui.ask;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;

import java.util.List;

import unnamed.ChatGroup;
import unnamed.Continuation4;
import unnamed.CoroutineScope3;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ImmutableList2;
import unnamed.MutableItemList;
import unnamed.ProtocolIndexCache;
import unnamed.ResultKt;
import unnamed.StateCellKt;
import unnamed.SuspendLambda2;
import unnamed.UnitValue;

/**
 * Coroutine body that applies a batch of retrieval chunks to one ask run. When canStartRun rejects
 * the captured run, it returns without touching any state.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$5$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextSendLambda extends SuspendLambda2 implements Function2 {
    public final List<AskAICompletionChoice.RetrievalData> $inputMessages;
    public final ProtocolIndexCache $answerState;
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final ChatGroup $stateHolder;

    public AskTextSendLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, ProtocolIndexCache protocolIndexCache, List<AskAICompletionChoice.RetrievalData> list, ChatGroup chatGroup, Continuation4<? super AskTextSendLambda> continuation) {
        super(2, (Continuation4) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$answerState = protocolIndexCache;
        this.$inputMessages = list;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        // Each call gets a fresh instance carrying the same captured values. Keep the argument
        // order in step with the constructor.
        return (Continuation4<UnitValue>) (Continuation4) new AskTextSendLambda(this.$chatState, this.$askItem, this.$answerState, this.$inputMessages, this.$stateHolder, (Continuation4) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskTextSendLambda) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any state is changed.
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return UnitValue.UNIT;
        }
        ProtocolIndexCache protocolIndexCache = this.$answerState;
        List<AskAICompletionChoice.RetrievalData> chunks = this.$inputMessages;
        // Order matters: rebuild the index, save the chunks, then read pending. The snapshot
        // therefore always comes after rebuildIndex has run on these chunks.
        protocolIndexCache.rebuildIndex(chunks);
        this.$chatState.answerStore.save(chunks);
        MutableItemList<AskAICompletionChoice.RetrievalData> items = protocolIndexCache.pending;
        // The group receives the items of pending's current record, not the raw chunk list.
        ImmutableList2 snapshot = StateCellKt.readRecord(items).items;
        this.$stateHolder.setItems(snapshot);
        return UnitValue.UNIT;
    }
}
