package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.Continuation4;
import unnamed.CoroutineScope3;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.MutableStateImpl;
import unnamed.ResultKt;
import unnamed.SuspendLambda2;
import unnamed.UnitValue;

/**
 * Appends one piece of text to the group's textState. It does this only while canStartRun accepts
 * the captured run, and does nothing otherwise.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$6$2$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextAppendLambda extends SuspendLambda2 implements Function2 {
    public final String $appendText;
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final ChatGroup $stateHolder;

    public AskTextAppendLambda(ChatGroup chatGroup, Continuation4 continuation, AskChatViewModel.AgentRun agentRun, AskChatViewModel askChatViewModel, String str) {
        super(2, continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$stateHolder = chatGroup;
        this.$appendText = str;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        String str = this.$appendText;
        // This constructor takes the group first and the continuation second, unlike the other
        // lambdas here. Keep that order when editing.
        return (Continuation4<UnitValue>) (Continuation4) new AskTextAppendLambda(this.$stateHolder, continuation, this.$askItem, this.$chatState, str);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskTextAppendLambda) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return UnitValue.UNIT;
        }
        MutableStateImpl mutableState = this.$stateHolder.textState;
        // The new value is the current value followed by the appended text. For example, "Hel"
        // plus "lo" becomes "Hello".
        StringBuilder sb = new StringBuilder();
        sb.append(mutableState.getValue());
        sb.append(this.$appendText);
        mutableState.setValue(sb.toString());
        return UnitValue.UNIT;
    }
}
