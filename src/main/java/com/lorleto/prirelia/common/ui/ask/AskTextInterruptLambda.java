package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.ChatItemKind;
import unnamed.Continuation4;
import unnamed.CoroutineScope3;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.MessageState;
import unnamed.MutableStateImpl;
import unnamed.ResultKt;
import unnamed.SuspendLambda2;
import unnamed.UnitValue;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$7$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextInterruptLambda extends SuspendLambda2 implements Function2 {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final ChatGroup $stateHolder;

    public AskTextInterruptLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, ChatGroup chatGroup, Continuation4<? super AskTextInterruptLambda> continuation) {
        super(2, (Continuation4) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        AskChatViewModel.AgentRun agentRun = this.$askItem;
        return (Continuation4<UnitValue>) (Continuation4) new AskTextInterruptLambda(this.$chatState, agentRun, this.$stateHolder, (Continuation4) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskTextInterruptLambda) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return UnitValue.UNIT;
        }
        ChatGroup chatGroup = this.$stateHolder;
        chatGroup.statusState.setValue(MessageState.Interrupted);
        MutableStateImpl mutableState = chatGroup.kindState;
        if (mutableState.getValue() == ChatItemKind.Loading) {
            mutableState.setValue(ChatItemKind.Answer);
        }
        return UnitValue.UNIT;
    }
}
