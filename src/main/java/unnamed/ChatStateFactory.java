/*
 * Function0 that reports chat sizes, computed fresh on each invoke rather than fixed when the
 * object is built.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskViewModel2;
import kotlin.jvm.functions.Function0;

public final class ChatStateFactory implements Function0 {
    public final AgentSessionDetail sessionDetail;
    public final AskViewModel2 askViewModel;
    public final boolean isRestored;

    public ChatStateFactory(AgentSessionDetail agentSessionDetail, AskViewModel2 askViewModel, boolean z) {
        this.sessionDetail = agentSessionDetail;
        this.askViewModel = askViewModel;
        this.isRestored = z;
    }

    @Override
    public final Object invoke() {
        // Both sizes are read at call time, so two invocations return different counts if messages
        // or chat items change between them.
        return new ChatCounts(this.sessionDetail.getMessages().size(), this.askViewModel.chatItems.size(), this.isRestored);
    }
}
