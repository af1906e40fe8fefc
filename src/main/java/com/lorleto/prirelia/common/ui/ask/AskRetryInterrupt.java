/*
 * A coroutine step in a retried ask that marks a chat item as interrupted. It runs only while
 * chatState still accepts the run. invoke builds a fresh copy through create and runs its body.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.AnswerStatus;
import unnamed.ChatGroup;
import unnamed.ChatItemKind;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$5$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryInterrupt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;
    public final ChatGroup $uiState;

    public AskRetryInterrupt(AskViewModel2 chatState, AskViewModel2.AgentRun request, ChatGroup uiState, Continuation<? super AskRetryInterrupt> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = chatState;
        this.$request = request;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskRetryInterrupt(this.$chatState, this.$request, this.$uiState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskRetryInterrupt) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // If canStartRun refuses the request, neither the status nor the state is changed.
        if (!this.$chatState.canStartRun(this.$request)) {
            return Unit.INSTANCE;
        }
        // The status is set to Interrupted before the state is checked, so it changes whatever the
        // item's state is.
        this.$uiState.status.setValue(AnswerStatus.Interrupted);
        ChatGroup chatGroup = this.$uiState;
        // Only an item that is still Loading is moved to Answer, so it stops showing as loading.
        // Any other state is left as it is, and an item already in Answer stays unchanged.
        if (chatGroup.state.getValue() == ChatItemKind.Loading) {
            chatGroup.state.setValue(ChatItemKind.Answer);
        }
        return Unit.INSTANCE;
    }
}
