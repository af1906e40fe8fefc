/*
 * Function applied to a placer: it filters the held item list through the source's condition, then
 * places each selected item with an offset read from its paired supplier, or zero when there is
 * none. It returns Unit once placement is done.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChangeListApplier
implements Function1 {
    public final List items;
    public final ListSource source;

    public ChangeListApplier(List list, ListSource listSource) {
        this.items = list;
        this.source = listSource;
    }

    @Override
    public final Object invoke(Object object) {
        PlaceableItem.Placer placer = (PlaceableItem.Placer)object;
        Function0<Boolean> condition = this.source.condition;
        ArrayList list = ListSelector.select(this.items, condition);
        // A null result from the selector means nothing is placed.
        if (list != null) {
            int n = list.size();
            for (int i = 0; i < n; ++i) {
                KeyValuePair pair = (KeyValuePair)list.get(i);
                PlaceableItem item = (PlaceableItem)pair.first;
                // The offset stays 0 when the pair has no supplier; otherwise it is the value of
                // the LongValue2 the supplier returns.
                long l = 0L;
                Function0 offset = (Function0)pair.second;
                if (offset != null) {
                    l = ((LongValue2)offset.invoke()).value;
                }
                PlaceableItem.Placer.place(placer, item, l);
            }
        }
        return Unit.INSTANCE;
    }
}
