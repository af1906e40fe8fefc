/*
 * Appends a captured piece of text to a chat group's text as a coroutine body, but only while the
 * view model still accepts the captured run. create copies the captured values into a new
 * instance, and invoke runs it once with Unit, so each launch appends at most once.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.ChatGroup;
import unnamed.MutableStateImpl;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$6$2$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextAppendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $appendText;
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final ChatGroup $stateHolder;

    public AskTextAppendLambda(ChatGroup chatGroup, Continuation continuation, AskChatViewModel.AgentRun agentRun, AskChatViewModel askChatViewModel, String str) {
        super(2, continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$stateHolder = chatGroup;
        this.$appendText = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        String str = this.$appendText;
        return (Continuation<Unit>) (Continuation) new AskTextAppendLambda(this.$stateHolder, continuation, this.$askItem, this.$chatState, str);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope or the cast throws; the body itself never
        // uses the scope.
        return ((AskTextAppendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The check runs when the body executes, not at creation, so a run that is rejected
        // between launch and execution appends nothing.
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return Unit.INSTANCE;
        }
        MutableStateImpl mutableState = this.$stateHolder.textState;
        // Reads the current value and writes back the concatenation, so "Hel" plus "lo" gives
        // "Hello"; an empty appendText writes back the same value.
        StringBuilder sb = new StringBuilder();
        sb.append(mutableState.getValue());
        sb.append(this.$appendText);
        mutableState.setValue(sb.toString());
        return Unit.INSTANCE;
    }
}
