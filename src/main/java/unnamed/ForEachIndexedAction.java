/*
 * Fills a ComposeScope with one composable item per list element. Each item wraps a
 * ConditionalRowRenderer built from the element's index, the shared item-type holder, the element
 * cast to RowItem, and the coroutine scope. Items are added in list order, so each index matches
 * its element's position.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class ForEachIndexedAction implements Function1 {
    public final CoroutineScope scope;
    public final PagerHolder itemType;
    public final EnumList items;

    public ForEachIndexedAction(EnumList list, SizedSpacing contentType, CoroutineScope coroutineScope) {
        super();
        this.items = list;
        this.itemType = contentType;
        this.scope = coroutineScope;
    }

    @Override
    public final Object invoke(Object obj) {
        ComposeScope composeScope = (ComposeScope) obj;
        composeScope.getClass();
        int i = 0;
        // Each element must be a RowItem, or the cast in the renderer call throws
        // ClassCastException.
        for (final Object element : (Iterable) this.items) {
            int index = i++;
            // The index can only turn negative after int overflow; then ListFactory.m is called
            // and throw null ends the loop.
            if (index < 0) {
                ListFactory.m();
                throw null;
            }

            ConditionalRowRenderer renderer =
                    new ConditionalRowRenderer(
                            index,
                            itemType,
                            (RowItem) element,
                            scope);
            // Every item is added through ComposeScope.e with null, a fresh composable lambda and
            // 3. All items share the lambda key 342705902, with tracking on.
            ComposeScope.e(
                    composeScope,
                    null,
                    new ComposableLambdaImpl(
                            342705902,
                            true,
                            renderer
                    ),
                    3
            );
        }

        return Unit.INSTANCE;
    }
}
