package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.Continuation4;
import unnamed.CoroutineScope3;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.StringUtils2;
import unnamed.SuspendLambda2;
import unnamed.UnitValue;

/**
 * Puts a retry text back into the current item, the draft input and the run. This happens only for
 * a run that canStartRun accepts.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$1$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryContinuation extends SuspendLambda2 implements Function2 {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final String $retryText;
    public final ChatGroup $stateHolder;

    public AskRetryContinuation(ChatGroup chatGroup, Continuation4 continuation, AskChatViewModel.AgentRun agentRun, AskChatViewModel askChatViewModel, String str) {
        super(2, continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$retryText = str;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        return (Continuation4<UnitValue>) (Continuation4) new AskRetryContinuation(this.$stateHolder, continuation, this.$askItem, this.$chatState, this.$retryText);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskRetryContinuation) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return UnitValue.UNIT;
        }
        String str = this.$retryText;
        // Null or blank retry text changes nothing, so the draft and the current item keep their
        // previous text.
        if (str != null && !StringUtils2.isBlank(str)) {
            this.$stateHolder.getCurrent().text = str;
            this.$chatState.draftInput.setValue(str);
            this.$askItem.retryText = str;
            if (!StringUtils2.isBlank(str)) {
                // Once retried, the text is dropped from failedTexts.
                this.$chatState.failedTexts.remove(str);
            }
        }
        return UnitValue.UNIT;
    }
}
