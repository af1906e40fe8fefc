/*
 * Click handler that starts the retrieval-snippet open effect in the captured coroutine scope. The
 * effect receives the context, the retrieval data and the chat view model. invoke returns Unit at
 * once while the effect runs asynchronously.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice;
import com.lorleto.prirelia.common.ui.ask.AskActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAskTask implements Function0 {
    public final ChatViewModel callback;
    public final Context context;
    public final AskAICompletionChoice.RetrievalData protocol;
    public final CoroutineScope scope;

    public LaunchAskTask(CoroutineScope coroutineScope3, Context context, AskAICompletionChoice.RetrievalData retrievalData, ChatViewModel chatViewModel) {
        this.scope = coroutineScope3;
        this.context = context;
        this.protocol = retrievalData;
        this.callback = chatViewModel;
    }

    @Override
    public final Object invoke() {
        AskActions.RetrievalSnippetOpenEffect effect = new AskActions.RetrievalSnippetOpenEffect(this.context, this.protocol, this.callback, null);
        // With an empty extra context and default start, the coroutine takes its context from the
        // scope and is scheduled right away. Cancelling the scope cancels it.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, effect);
        return Unit.INSTANCE;
    }
}
