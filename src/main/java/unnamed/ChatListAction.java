/*
 * Builds the contents of a list on a Presenter: one unkeyed header entry, then one entry for each
 * element of the captured list, keyed by that element's id. Most captured values are not used
 * here. They are handed to each row's MyExtractedTextBuilder, so every row shares the same state,
 * sort order, filter, mapper, formatter, scope, context and completion callback. The header is
 * emitted before the loop, so it always comes first, even when the list is empty.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ChatListAction implements Function1 {
    public final List $items;
    public final Function0 $onSelect;
    public final MutableState $state;
    public final SortOrder $sortOrder;
    public final ViewState $filter;
    public final Mapper $mapper;
    public final NavigationTabsViewModel $formatter;
    public final CoroutineScope $scope;
    public final Context $context;
    public final Function1 $onComplete;

    public ChatListAction(List $items, Function0 $onSelect, MutableState $state, SortOrder $sortOrder, ViewState $filter, Mapper $mapper, NavigationTabsViewModel $formatter, CoroutineScope $scope, Context $context, Function1 $onComplete) {
        this.$items = $items;
        this.$onSelect = $onSelect;
        this.$state = $state;
        this.$sortOrder = $sortOrder;
        this.$filter = $filter;
        this.$mapper = $mapper;
        this.$formatter = $formatter;
        this.$scope = $scope;
        this.$context = $context;
        this.$onComplete = $onComplete;
    }

    @Override
    public final Object invoke(Object obj) {
        Presenter presenter = (Presenter) obj;
        presenter.getClass();
        ChatListHeader header = new ChatListHeader(this.$onSelect);
        // The header has a null key and wraps the selection callback in a ChatListHeader.
        Presenter.showDefault(presenter, null, new ComposableLambdaImpl(1940711366, true, header), 3);
        List items = this.$items;
        int index = 0;
        // The index counts up from 0 alongside the loop and is handed to each row.
        for (Object item : items) {
            int index2 = index + 1;
            // A negative index means the int counter wrapped past Integer.MAX_VALUE.
            // CollectionsKt.throwIndexOverflow is called for that case, and the throw null ends
            // the path if that call returns.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Each element must be a ConversationLookupKey; any other type fails here with
            // ClassCastException.
            ConversationLookupKey key = (ConversationLookupKey) item;
            String id = key.getId();
            // Each row gets its own position and the whole list. For example, the third element
            // receives index 2 along with all items.
            MyExtractedTextBuilder itemContent = new MyExtractedTextBuilder(this.$state, key, this.$sortOrder, index, items, this.$filter, this.$mapper, this.$formatter, this.$scope, this.$context, this.$onComplete);
            // The element's id becomes the entry key, so two elements with the same id produce
            // entries with the same key.
            Presenter.showDefault(presenter, id, new ComposableLambdaImpl(62209207, true, itemContent), 6);
            index = index2;
        }
        return Unit.INSTANCE;
    }
}
