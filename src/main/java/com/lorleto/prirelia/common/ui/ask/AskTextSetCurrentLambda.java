/*
 * Sets a chat group's message state to a captured value as a coroutine body, only while the view
 * model accepts the captured run. A null newState makes the body do nothing, even for an accepted
 * run. create and invoke run a fresh copy once with Unit.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.MessageState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$6$4", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextSetCurrentLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final MessageState $newState;
    public final ChatGroup $stateHolder;

    public AskTextSetCurrentLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, MessageState messageState, ChatGroup chatGroup, Continuation<? super AskTextSetCurrentLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$newState = messageState;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskTextSetCurrentLambda(this.$chatState, this.$askItem, this.$newState, this.$stateHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the body ignores it.
        return ((AskTextSetCurrentLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // canStartRun is asked when the body runs, not when it was created, so a run rejected in
        // between changes nothing.
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return Unit.INSTANCE;
        }
        MessageState messageState = this.$newState;
        // For example, Interrupted is written as given, while null skips the write and leaves the
        // previous status.
        if (messageState != null) {
            this.$stateHolder.statusState.setValue(messageState);
        }
        return Unit.INSTANCE;
    }
}
