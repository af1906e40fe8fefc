/*
 * Pushes the captured run's title to the view model's agentRunner as a coroutine body. Nothing
 * happens when canStartRun refuses the run, when the run has no title, or when agentRunner is
 * null. create and invoke run a fresh copy once with Unit.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.AgentSessionSyncManager;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$6$5", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTitleUpdateLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;

    public AskTitleUpdateLambda(AskChatViewModel askChatViewModel, AskChatViewModel.AgentRun agentRun, Continuation<? super AskTitleUpdateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskTitleUpdateLambda(this.$chatState, this.$askItem, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the body does not use
        // it.
        return ((AskTitleUpdateLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return Unit.INSTANCE;
        }
        // The title is read from the run when the body executes, not when the body was created, so
        // a title set after launch is the one that is sent.
        String str = this.$askItem.title;
        if (str != null) {
            // agentRunner is read at the same moment, so a runner assigned after launch is the one
            // that gets the title.
            AgentSessionSyncManager agentSessionSyncManager = this.$chatState.agentRunner;
            if (agentSessionSyncManager != null) {
                agentSessionSyncManager.updateTitle(str);
            }
        }
        return Unit.INSTANCE;
    }
}
