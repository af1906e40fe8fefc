/*
 * A coroutine step in a retried ask that stores the final answer status on a chat item. It does
 * this only if chatState still accepts the run and a status was actually given. invoke builds a
 * fresh copy through create and runs its body.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.AnswerStatus;
import unnamed.ChatGroup;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$4$3", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryResultUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskViewModel2 $chatState;
    // This can be null. A null status means this step leaves the item's current status unchanged.
    public final AnswerStatus $result;
    public final ChatGroup $uiState;
    public final AskViewModel2.AgentRun $request;

    public AskRetryResultUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, AnswerStatus answerStatus, ChatGroup uiState, Continuation<? super AskRetryResultUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = chatState;
        this.$request = request;
        this.$result = answerStatus;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskRetryResultUpdate(this.$chatState, this.$request, this.$result, this.$uiState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryResultUpdate) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Stale runs end here, so a late result cannot overwrite the status of a run chatState no
        // longer accepts.
        if (!this.$chatState.canStartRun(this.$request)) {
            return Unit.INSTANCE;
        }
        AnswerStatus answerStatus = this.$result;
        // Only a non-null status is written. For example, passing null leaves an earlier
        // Interrupted status in place.
        if (answerStatus != null) {
            this.$uiState.status.setValue(answerStatus);
        }
        return Unit.INSTANCE;
    }
}
