/*
 * Fills a lazy list scope with one entry per element of the held list; when the list is empty, a
 * single fixed entry from ContentSingletons is added first. Keys come from an ItemKeyProvider over
 * the same list. Each entry's content is a ListItemContent that shares the selection state, scroll
 * state, context and theme held here.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContentRenderer3 implements Function1 {
    public final AskContext theme;

    public final List items;

    public final MutableState selectedState;

    public final MutableState scrollState;

    public final Context context;

    public ContentRenderer3(List list, MutableState state, Context context, AskContext theme,
                            MutableState scrollState) {
        this.items = list;
        this.selectedState = state;
        this.context = context;
        this.theme = theme;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object o) {
        ComposeScope lazyListScope = (ComposeScope) o;
        List items = this.items;
        // An empty list still reaches addItems below with a size of zero, so the fixed entry is
        // the only one shown.
        if (items.isEmpty()) {
            ComposeScope.addItem(lazyListScope, null, ContentSingletons.content, 3);
        }

        int size = items.size();
        // The key provider and the item content read the same list object, so each key stays
        // paired with the item at its index.
        ItemKeyProvider keyItem = new ItemKeyProvider(items, 0);
        ListItemContent itemContent = new ListItemContent(items, this.selectedState, this.context, this.theme,
                this.scrollState);
        ComposeScope.addItems(lazyListScope, size, keyItem,
                new ComposableLambdaImpl(275790689, true, itemContent), 4);
        return Unit.INSTANCE;
    }
}
