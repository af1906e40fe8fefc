/*
 * Builds the items of a session tab scope from a snapshot list of chat groups. It adds a header
 * separator item that is given the list, then a fixed leading item, then one item per group. Each
 * group item wraps a SessionTabContent that receives the group and every shared dependency held
 * here, including the list itself.
 */
package unnamed;

import android.content.Context;

import java.util.ListIterator;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class SessionTabsBuilder implements Function1 {
    public final ValueHolder7 callbacks;
    public final CoroutineScope scope;
    public final SnapshotStateList tabs;
    public final PagerViewModel navigator;
    public final LoadingState sessionState;
    public final ChatViewModel viewModel;
    public final Function0 onClose;
    public final Context context;

    public SessionTabsBuilder(final SnapshotStateList tabs, final CoroutineScope scope,
            final Context context, final PagerViewModel navigator, final ChatViewModel viewModel,
            final LoadingState sessionState, final MutableState callbacks, final Function0 onClose) {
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
        // The header and leading items pass a null key; the group items below pass the group's id.
        ComposeScope.addItem(composeScope, null, new ComposableLambdaImpl(525716151, true, headerSeparatorContent), 3);
        ComposeScope.addItem(composeScope, null, SessionTabsSingletons.LEADING_ITEM, 3);
        final ListIterator iterator = list.listIterator();
        int n = 0;
        while (true) {
            // The cast expects the list's iterator to be a StateListIterator; any other type fails
            // with ClassCastException.
            final StateListIterator listIterator = (StateListIterator)iterator;
            // An empty list still produces the two leading items before Unit is returned.
            if (!listIterator.hasNext()) {
                return Unit.INSTANCE;
            }
            final Object next = listIterator.next();
            final int nextIndex = n + 1;
            // The counter n only guards against index overflow: if it turns negative after
            // Integer.MAX_VALUE items, IndexChecks.throwIndexOverflow is called.
            if (n < 0) {
                break;
            }
            final ChatGroup sessionData = (ChatGroup)next;
            final String d = sessionData.id;
            // Each content object receives the whole tabs list, not only its own group.
            final SessionTabContent sessionContent = new SessionTabContent(sessionData, this.scope, this.context, this.navigator, list, this.viewModel, this.sessionState, this.callbacks, this.onClose);
            ComposeScope.addItem(composeScope, d, new ComposableLambdaImpl(1188158859, true, sessionContent), 2);
            n = nextIndex;
        }
        IndexChecks.throwIndexOverflow();
        throw null;
    }
}
