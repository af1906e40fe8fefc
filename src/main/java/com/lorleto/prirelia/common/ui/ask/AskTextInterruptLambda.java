/*
 * Marks a chat group as interrupted as a coroutine body, gated by the view model's canStartRun
 * check on the captured run. In every accepted case the status becomes Interrupted, and a group
 * still shown as Loading is switched to Answer. create makes a fresh instance with the same
 * captured values, and invoke runs it once with Unit.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.ChatItemKind;
import unnamed.MessageState;
import unnamed.MutableStateImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$7$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextInterruptLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final ChatGroup $stateHolder;

    public AskTextInterruptLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, ChatGroup chatGroup, Continuation<? super AskTextInterruptLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AskChatViewModel.AgentRun agentRun = this.$askItem;
        return (Continuation<Unit>) (Continuation) new AskTextInterruptLambda(this.$chatState, agentRun, this.$stateHolder, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the body never reads it.
        return ((AskTextInterruptLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return Unit.INSTANCE;
        }
        ChatGroup chatGroup = this.$stateHolder;
        // The status is set first and unconditionally, so even a group without a loading
        // placeholder ends as Interrupted.
        chatGroup.statusState.setValue(MessageState.Interrupted);
        MutableStateImpl mutableState = chatGroup.kindState;
        // Only a Loading kind is promoted to Answer, so a group already showing an answer or any
        // other kind keeps its kind.
        if (mutableState.getValue() == ChatItemKind.Loading) {
            mutableState.setValue(ChatItemKind.Answer);
        }
        return Unit.INSTANCE;
    }
}
