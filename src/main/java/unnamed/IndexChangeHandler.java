/*
 * Callback run for a measured lazy-list item. It passes the item's index, together with the index
 * read from the scroll helper's current layout info, to the stored two-argument function.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IndexChangeHandler implements Function1 {
    public final Function2 indexCallback;
    public final LazyListScrollHelper stateHolder;

    public IndexChangeHandler(Function2 indexCallback, LazyListScrollHelper stateHolder) {
        this.indexCallback = indexCallback;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object arg1) {
        LazyListMeasurer.MeasuredItem measuredItem = (LazyListMeasurer.MeasuredItem) arg1;
        Integer itemIndex = measuredItem.getIndex();
        // Read at call time, so the callback sees the helper's layout info as it is when this item
        // is handled.
        Integer printStream = this.stateHolder.getLayoutInfo().index;
        this.indexCallback.invoke(itemIndex, printStream);
        return Unit.INSTANCE;
    }
}
