/*
 * A coroutine step that handles the reply to a text ask. It records the chat id and title on
 * chatState, on the run and on the chat item. It then clears a pending run marker if that marker
 * belongs to this run. Everything happens only while chatState still accepts the run.
 */
package com.lorleto.prirelia.common.ui.ask;

import unnamed.AgentSessionSyncManager;
import unnamed.ChatGroup;
import unnamed.NoteSessionRegistry;
import unnamed.NullableLongHolder;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.ask.AskChatState$handleTextAsk$2$1", f = "AskChatState.kt", l = {}, m = "invokeSuspend", v = 1)
public final class AskTextSendUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AskViewModel2 $chatState;
    public final AskViewModel2.AgentRun $request;
    public final String $text;
    public final String $title;
    public final ChatGroup $uiState;

    public AskTextSendUpdate(AskViewModel2 chatState, AskViewModel2.AgentRun request, String text, String title, ChatGroup uiState, Continuation<? super AskTextSendUpdate> continuation) {
        super(2, (Continuation) continuation);
        this.$chatState = chatState;
        this.$request = request;
        this.$text = text;
        this.$title = title;
        this.$uiState = uiState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AskTextSendUpdate(this.$chatState, this.$request, this.$text, this.$title, this.$uiState, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AskTextSendUpdate) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        NoteSessionRegistry noteSessionRegistry;
        ResultKt.throwOnFailure(result);
        AskViewModel2 chatState = this.$chatState;
        AskViewModel2.AgentRun agentRun = this.$request;
        // If canStartRun rejects the run, the step exits before writing any field, so nothing is
        // changed for a run chatState no longer accepts.
        if (!chatState.canStartRun(agentRun)) {
            return Unit.INSTANCE;
        }
        String text = this.$text;
        // A non-empty text becomes the current chat id and the run's message id. The session
        // registry is updated only if an agent runner and its registry both exist. A null or empty
        // text skips all three writes.
        if (text != null && text.length() != 0) {
            chatState.currentChatId.setValue(text);
            agentRun.messageId = text;
            AgentSessionSyncManager agentRunner = chatState.agentRunner;
            if (agentRunner != null && (noteSessionRegistry = agentRunner.registry) != null) {
                noteSessionRegistry.updateSession(agentRun.state, text);
            }
        }
        String title = this.$title;
        // A non-empty title is written to three places: the current message's answer, draftInput
        // and the run's answer. A null or empty title leaves all three unchanged.
        if (title != null && title.length() != 0) {
            this.$uiState.currentMessage().answer = title;
            chatState.draftInput.setValue(title);
            agentRun.answer = title;
        }
        // The pending marker is cleared only when it holds this run's id. For example, with the
        // marker at 7, run id 7 and isRefreshing false, the marker becomes null and
        // cancelPendingRun is called. With the marker at 8 nothing changes. isRefreshing is read
        // before the marker is cleared.
        if (text != null && text.length() != 0) {
            NullableLongHolder nullableLongHolder = chatState.resultCache;
            long runId = agentRun.id;
            boolean refreshing = ((Boolean) chatState.isRefreshing.getValue()).booleanValue();
            Long pendingId = nullableLongHolder.value;
            if (pendingId != null && pendingId.longValue() == runId) {
                nullableLongHolder.value = null;
                // While a refresh is in progress the marker is still cleared, but cancelPendingRun
                // is not called.
                if (!refreshing) {
                    chatState.cancelPendingRun();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
