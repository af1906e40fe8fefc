/*
 * A coroutine step in a retried ask that appends one streamed chunk to a chat item's answer. Its
 * body does nothing unless chatState still accepts the given run. invoke builds a fresh copy
 * through create and runs it.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$4$1$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryChunkAppend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $chunk;
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;
    public final ChatGroup $uiState;

    public AskRetryChunkAppend(ChatGroup uiState, Continuation continuation, AskViewModel2.AgentRun request, AskViewModel2 chatState, String chunk) {
        super(2, continuation);
        this.$uiState = uiState;
        this.$request = request;
        this.$chatState = chatState;
        this.$chunk = chunk;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskRetryChunkAppend(this.$uiState, continuation, this.$request, this.$chatState, this.$chunk);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke works on a new instance made by create, so one run's state is never carried
        // into the next.
        return ((AskRetryChunkAppend) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // If canStartRun refuses this request, the step does nothing, so a chunk is never appended
        // for a run it no longer accepts.
        if (!this.$chatState.canStartRun(this.$request)) {
            return Unit.INSTANCE;
        }
        // The chunk is appended by reading the current value and writing back the concatenation.
        // For example, "Hel" plus "lo" becomes "Hello". Chunks therefore appear in the order these
        // steps run.
        this.$uiState.answer.setValue(this.$uiState.answer.getValue() + this.$chunk);
        return Unit.INSTANCE;
    }
}
