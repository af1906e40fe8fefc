/*
 * Item list backed by one interval of i items, where each item is drawn by itemContent and keyed
 * by the key function.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class KeyedItemList extends IntervalListBase<IntervalContent> {
    public final Function4<RequestContext, Integer, Composer, Integer, Unit> itemContent;
    public final Function1<Integer, Object> key;
    /**
     * Field initializers run before the constructor body, so this source already exists when the
     * constructor adds to it.
     */
    public final IntervalSource<IntervalContent> intervals = new IntervalSource<>();

    @SuppressWarnings("unchecked")
    public KeyedItemList(Function4<? super RequestContext, ? super Integer, ? super Composer, ? super Integer, Unit> composeFunction4, Function1<? super Integer, ? extends Object> singleParamCallback, int i) {
        this.itemContent = (Function4<RequestContext, Integer, Composer, Integer, Unit>) composeFunction4;
        this.key = (Function1<Integer, Object>) singleParamCallback;
        this.intervals.add(i, new IntervalContent(singleParamCallback, composeFunction4));
    }

    @Override
    public final IntervalSource<IntervalContent> intervals() {
        return this.intervals;
    }
}
