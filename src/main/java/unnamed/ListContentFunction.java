/*
 * Fills a lazy column scope with one entry per item of the captured list. It passes two per-item
 * helpers built over that list, and a composable that renders each record with the title, the
 * content callback and the context.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ListContentFunction implements Function1 {
    public final List items;
    public final String title;
    public final Function1 contentFunction;
    public final Context context;

    public ListContentFunction(List items, String title, Function1 contentFunction, Context context) {
        this.items = items;
        this.title = title;
        this.contentFunction = contentFunction;
        this.context = context;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object scope) {
        LazyListScope $this$LazyColumn = (LazyListScope) scope;
        // getClass() throws on a null scope, so this acts as a null check.
        $this$LazyColumn.getClass();
        // A new selector is made on each invocation and handed only to the renderer.
        ItemSelector selector = new ItemSelector();
        List list = this.items;
        // The list size read here fixes the item count, and every helper holds the same list, so
        // changing the list afterwards can leave them out of step.
        $this$LazyColumn.items(list.size(), new ItemRenderer(selector, list), new ItemKeyProvider(list), new ComposableLambdaImpl(2039820996, true, new RecordItemComposable(list, this.title, this.contentFunction, this.context)));
        return Unit.INSTANCE;
    }
}
