/*
 * Applies a retry to an agent run as a coroutine body. If the view model still accepts the run, a
 * non-blank retry text goes into the group's current item, the draft input and the run, and is
 * removed from the failed texts. create builds a fresh instance with the same captured values, and
 * invoke runs it once with Unit.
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
import kotlin.text.StringsKt;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleRetryAsk$1$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskRetryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskChatViewModel.AgentRun $askItem;
    public final AskChatViewModel $chatState;
    public final String $retryText;
    public final ChatGroup $stateHolder;

    public AskRetryContinuation(ChatGroup chatGroup, Continuation continuation, AskChatViewModel.AgentRun agentRun, AskChatViewModel askChatViewModel, String str) {
        super(2, continuation);
        this.$chatState = askChatViewModel;
        this.$askItem = agentRun;
        this.$retryText = str;
        this.$stateHolder = chatGroup;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance; the scope argument is not kept.
        return (Continuation<Unit>) (Continuation) new AskRetryContinuation(this.$stateHolder, continuation, this.$askItem, this.$chatState, this.$retryText);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AskRetryContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The same canStartRun gate opens every step lambda in this package; when it refuses,
        // nothing is changed.
        if (!this.$chatState.canStartRun(this.$askItem)) {
            return Unit.INSTANCE;
        }
        String str = this.$retryText;
        // Null or whitespace-only text such as "  " leaves all state untouched, while "again" is
        // written to all three places.
        if (str != null && !StringsKt.isBlank(str)) {
            this.$stateHolder.getCurrent().text = str;
            this.$chatState.draftInput.setValue(str);
            this.$askItem.retryText = str;
            if (!StringsKt.isBlank(str)) {
                this.$chatState.failedTexts.remove(str);
            }
        }
        return Unit.INSTANCE;
    }
}
