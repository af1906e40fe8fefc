/*
 * Copies one loaded session and its prebuilt chat items into AskViewModel2 state: scalar fields
 * first, then the item list, answer map and answer store are each cleared and refilled, and
 * activity is recorded with false at the end.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SessionStateUpdater2 implements Function1 {
    public final com.lorleto.prirelia.common.ui.ask.AskViewModel2 fragment;

    public SessionStateUpdater2(com.lorleto.prirelia.common.ui.ask.AskViewModel2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // The argument must be a ValuePair of AgentSessionDetail and BuiltChatItems; any other
        // shape fails on these casts.
        ValuePair pair = (ValuePair) value;
        AgentSessionDetail agentSessionDetail = (AgentSessionDetail) pair.first;
        BuiltChatItems built = (BuiltChatItems) pair.second;
        com.lorleto.prirelia.common.ui.ask.AskViewModel2 viewModel2 = fragment;
        viewModel2.sessionDetail.setValue(agentSessionDetail);
        viewModel2.title.setValue(agentSessionDetail.getSession().getTitle());
        viewModel2.sessionState.setValue(agentSessionDetail.getSession().getState());
        viewModel2.messageCount.setValue(agentSessionDetail.getMessageCount());
        MutableItemList chatItemList = viewModel2.chatItems;
        // Each collection is cleared before refilling, so it holds only the new session's entries
        // and never a merge with the previous session.
        chatItemList.clear();
        chatItemList.addAll(built.items);
        MutableLongMap answerSourceMap = viewModel2.answerCache;
        answerSourceMap.clear();
        answerSourceMap.putAll(built.answerSources);
        ProtocolIndexCache answerSourceIndexer = viewModel2.answerStore;
        ProtocolIndexCache answerSourceIndexer2 = built.sessionSources;
        answerSourceIndexer.clearAll();
        MutableItemList<com.lorleto.prirelia.common.data.protocols.AskAICompletionChoice.RetrievalData> sources = answerSourceIndexer2.pending;
        // getClass throws NullPointerException when pending is null, and by then the store has
        // already been cleared.
        sources.getClass();
        answerSourceIndexer.rebuildIndex(StateCellKt.getStateSlot(sources).items);
        viewModel2.recordActivity(false);
        return Unit.INSTANCE;
    }
}
