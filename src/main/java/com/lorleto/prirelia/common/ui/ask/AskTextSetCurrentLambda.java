package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.Continuation4;
import unnamed.CoroutineScope3;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.MessageState;
import unnamed.ResultKt;
import unnamed.SuspendLambda2;
import unnamed.UnitValue;

/**
 * Sets the group's statusState to the captured message state for this run. It does nothing once
 * canStartRun rejects the run.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$6$4", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextSetCurrentLambda extends SuspendLambda2 implements Function2 {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final MessageState $newState;
    public final ChatGroup $stateHolder;

    public AskTextSetCurrentLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, MessageState messageState, ChatGroup chatGroup, Continuation4<? super AskTextSetCurrentLambda> continuation) {
        super(2, (Continuation4) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$newState = messageState;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        return (Continuation4<UnitValue>) (Continuation4) new AskTextSetCurrentLambda(this.$chatState, this.$askItem, this.$newState, this.$stateHolder, (Continuation4) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskTextSetCurrentLambda) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return UnitValue.UNIT;
        }
        MessageState messageState = this.$newState;
        // A null state leaves statusState as it was. Passing the run check is therefore not enough
        // on its own to change the status.
        if (messageState != null) {
            this.$stateHolder.statusState.setValue(messageState);
        }
        return UnitValue.UNIT;
    }
}
