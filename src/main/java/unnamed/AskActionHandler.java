/*
 * One-argument callback that, for each AgentSessionItemResponse it receives, starts an
 * AskChatPopupRetrySuspend coroutine in the captured scope with the captured chat state and
 * Context. It then returns Unit at once, without waiting for that coroutine.
 */
package unnamed;

import android.content.Context;

import com.lorleto.prirelia.common.ui.ask.AskChatPopupRetrySuspend;
import com.lorleto.prirelia.common.ui.ask.AskChatState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AskActionHandler implements Function1 {
    public final CoroutineScope scope;
    public final AskChatState askHost;
    public final Context context;

    public AskActionHandler(CoroutineScope coroutineScope, Context context, AskChatState state) {
        this.scope = coroutineScope;
        this.askHost = state;
        this.context = context;
    }

    @Override
    public final Object invoke(Object s) {
        AgentSessionItemResponse response = (AgentSessionItemResponse) s;
        // Acts as a null check: a null response throws NullPointerException here, before any
        // coroutine is launched.
        response.getClass();
        AskChatPopupRetrySuspend askChatPopupRetrySuspend = new AskChatPopupRetrySuspend(this.askHost, response, this.context, null);
        // Default start schedules the coroutine right away in the scope's own context.
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, askChatPopupRetrySuspend);
        return Unit.INSTANCE;
    }
}
