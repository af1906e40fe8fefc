/*
 * Callback that receives a list and starts an AskTextSendLambda coroutine in the view model's
 * scope. The coroutine carries the agent run, the cache, the list and the chat group. It returns
 * Unit at once, and the send runs later in that coroutine.
 */
package unnamed;

import java.util.List;

import com.lorleto.prirelia.common.ui.ask.AskTextSendLambda;
import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AskListCollector implements Function1 {
    public final AskViewModel2 askViewModel;
    public final AskViewModel2.AgentRun scope;
    public final ProtocolIndexCache repository;
    public final ChatGroup settings;

    public AskListCollector(AskViewModel2 askViewModel, AskViewModel2.AgentRun agentRun, ProtocolIndexCache protocolIndexCache, ChatGroup chatGroup) {
        this.askViewModel = askViewModel;
        this.scope = agentRun;
        this.repository = protocolIndexCache;
        this.settings = chatGroup;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // getClass only forces a NullPointerException when the list is null.
        list.getClass();
        AskViewModel2 askViewModel = this.askViewModel;
        // CoroutineStart.DEFAULT schedules the coroutine, so this call returns before any sending
        // work runs.
        BuildersKt.launch(askViewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AskTextSendLambda(askViewModel, this.scope, this.repository, list, this.settings, null));
        return Unit.INSTANCE;
    }
}
