package unnamed;

import android.content.Context;

import java.util.ListIterator;

public final class SessionTabsBuilder implements SingleParamCallback {
    public final ValueHolder7 callbacks;
    public final CoroutineScope3 scope;
    public final SnapshotStateList tabs;
    public final PagerViewModel navigator;
    public final LoadingState sessionState;
    public final ChatViewModel viewModel;
    public final ThunkCallback onClose;
    public final Context context;

    public SessionTabsBuilder(final SnapshotStateList tabs, final CoroutineScope3 scope,
            final Context context, final PagerViewModel navigator, final ChatViewModel viewModel,
            final LoadingState sessionState, final MutableState callbacks, final ThunkCallback onClose) {
        this.tabs= tabs;
        this.scope= scope;
        this.context= context;
        this.navigator= navigator;
        this.viewModel= viewModel;
        this.sessionState= sessionState;
        this.callbacks= callbacks;
        this.onClose= onClose;
    }

    @Override
    public final Object invoke(final Object p0) {
        final ComposeScope composeScope = (ComposeScope)p0;
        composeScope.getClass();
        final SnapshotStateList list = this.tabs;
        final HeaderSeparatorContent headerSeparatorContent = new HeaderSeparatorContent(list);
        ComposeScope.addItem(composeScope, null, new ComposableLambdaImpl(525716151, headerSeparatorContent, true), 3);
        ComposeScope.addItem(composeScope, null, SessionTabsSingletons.LEADING_ITEM, 3);
        final ListIterator iterator = list.listIterator();
        int n = 0;
        while (true) {
            final StateListIterator listIterator = (StateListIterator)iterator;
            if (!listIterator.hasNext()) {
                return UnitValue.UNIT;
            }
            final Object next = listIterator.next();
            final int nextIndex = n + 1;
            if (n < 0) {
                break;
            }
            final ChatGroup sessionData = (ChatGroup)next;
            final String d = sessionData.id;
            final SessionTabContent sessionContent = new SessionTabContent(sessionData, this.scope, this.context, this.navigator, list, this.viewModel, this.sessionState, this.callbacks, this.onClose);
            ComposeScope.addItem(composeScope, d, new ComposableLambdaImpl(1188158859, sessionContent, true), 2);
            n = nextIndex;
        }
        IndexChecks.throwIndexOverflow();
        throw null;
    }
}
