/*
 * A coroutine step in a retried ask that asks the agent runner to sync by message id. The step
 * only does this if chatState still accepts the run. invoke runs a fresh copy made by create.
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

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$4$4", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryDispatch extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;

    public AskRetryDispatch(AskViewModel2 chatState, AskViewModel2.AgentRun request, Continuation<? super AskRetryDispatch> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = chatState;
        this.$request = request;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskRetryDispatch(this.$chatState, this.$request, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryDispatch) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AgentSessionSyncManager agentSessionSyncManager;
        ResultKt.throwOnFailure(result);
        // This check runs before anything else, so a run that canStartRun rejects never triggers a
        // sync.
        if (!this.$chatState.canStartRun(this.$request)) {
            return Unit.INSTANCE;
        }
        String messageId = this.$request.messageId;
        // A sync happens only when the run already has a message id and chatState has an agent
        // runner. If either one is null, the step ends quietly without calling anything.
        if (messageId != null && (agentSessionSyncManager = this.$chatState.agentRunner) != null) {
            agentSessionSyncManager.sync(messageId);
        }
        return Unit.INSTANCE;
    }
}
