/*
 * A coroutine step in a retried ask that copies the answer text into chatState's draftText. It
 * does this only while canStartRun still accepts the run. invoke builds a fresh copy through
 * create and runs its body.
 */
package com.lorleto.prirelia.common.ui.ask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$2$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $answer;
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;

    public AskRetryStateUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, String answer, Continuation<? super AskRetryStateUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = chatState;
        this.$request = request;
        this.$answer = answer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskRetryStateUpdate(this.$chatState, this.$request, this.$answer, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryStateUpdate) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // When this check fails, draftText keeps its current value and nothing else changes.
        if (!this.$chatState.canStartRun(this.$request)) {
            return Unit.INSTANCE;
        }
        // The whole value is replaced, not appended to. A null or empty answer is written as
        // given, with no check.
        this.$chatState.draftText.setValue(this.$answer);
        return Unit.INSTANCE;
    }
}
