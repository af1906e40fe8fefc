package com.lorleto.prirelia.common.ui.ask;

import unnamed.AgentSessionSyncManager;
import unnamed.Continuation4;
import unnamed.CoroutineScope3;
import unnamed.DebugMetadata;
import unnamed.Function2;
import unnamed.ResultKt;
import unnamed.SuspendLambda2;
import unnamed.UnitValue;

/**
 * Sends the run's title to agentRunner's updateTitle. This happens only while canStartRun accepts
 * the captured run.
 */
@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$6$5", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTitleUpdateLambda extends SuspendLambda2 implements Function2 {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;

    public AskTitleUpdateLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, Continuation4<? super AskTitleUpdateLambda> continuation) {
        super(2, (Continuation4) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
    }

    @Override
    public final Continuation4<UnitValue> create(Object obj, Continuation4<?> continuation) {
        return (Continuation4<UnitValue>) (Continuation4) new AskTitleUpdateLambda(this.$chatState, this.$askItem, (Continuation4) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskTitleUpdateLambda) (Object) create((CoroutineScope3) obj, (Continuation4) obj2)).invokeSuspend(UnitValue.UNIT);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return UnitValue.UNIT;
        }
        String str = this.$askItem.title;
        // A missing title or a missing agentRunner skips the update entirely. Nothing is retried
        // or kept for later.
        if (str != null) {
            AgentSessionSyncManager agentSessionSyncManager = this.$chatState.agentRunner;
            if (agentSessionSyncManager != null) {
                agentSessionSyncManager.updateTitle(str);
            }
        }
        return UnitValue.UNIT;
    }
}
