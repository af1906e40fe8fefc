/*
 * A coroutine step in a text ask that copies the given text into chatState's draftText. It does
 * this only while canStartRun still accepts the run. invoke runs a fresh copy made by create, so
 * each call has its own state.
 */
package com.lorleto.prirelia.common.ui.ask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$3$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextStateUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;
    public final String $text;

    public AskTextStateUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, String text, Continuation<? super AskTextStateUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = chatState;
        this.$request = request;
        this.$text = text;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskTextStateUpdate(this.$chatState, this.$request, this.$text, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskTextStateUpdate) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // If the run is rejected, the step leaves draftText as it is and does nothing else.
        if (!this.$chatState.canStartRun(this.$request)) {
            return Unit.INSTANCE;
        }
        // The whole value is replaced with the text. A null or empty text is written as given,
        // since nothing here checks it.
        this.$chatState.draftText.setValue(this.$text);
        return Unit.INSTANCE;
    }
}
