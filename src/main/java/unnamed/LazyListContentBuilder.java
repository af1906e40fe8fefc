/*
 * Fills a lazy tag list in three steps on the builder passed to invoke: a header, one item per
 * entry of items.tags, then a footer.
 */
package unnamed;

import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LazyListContentBuilder implements Function1 {
    public final TagListState items;
    public final Context context;
    public final int spanCount;
    public final float spacing;
    public final boolean reverseLayout;

    public LazyListContentBuilder(
            final TagListState items,
            final Context context,
            final int spanCount,
            final float spacing,
            final boolean reverseLayout
    ) {
        this.items = items;
        this.context = context;
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public Object invoke(final Object o) {
        var list = (Dispatcher2) o;

        // Throws NullPointerException at once if the builder is null.
        list.getClass();

        // The header is scheduled first with -1 and the footer last with -2, so the tag items sit
        // between them.
        list.schedule(-1L, TagListSlots.header);

        final var items = this.items;

        final var eventListFiltered = items.tags;

        // size is read once here, so the submitted count matches the tags list at build time;
        // TagHashLambda and TagItemLambda read that same list, and the item lambda also gets the
        // context and layout settings.
        final var size = eventListFiltered.size();
        final TagHashLambda internal = new TagHashLambda(eventListFiltered);
        final TagItemLambda tagItemLambda = new TagItemLambda(eventListFiltered, context, items, spanCount, spacing, reverseLayout);
        final ComposableLambdaWrapper content = new ComposableLambdaWrapper(33490014, tagItemLambda, true);
        list.submit(size, internal, content);

        list.schedule(-2L, TagListSlots.footer);
        return Unit.INSTANCE;
    }
}
