package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChangeListApplier
implements SingleParamCallback {
    public final List items;
    public final ListSource source;

    public ChangeListApplier(List list, ListSource listSource) {
        this.items = list;
        this.source = listSource;
    }

    @Override
    public final Object invoke(Object object) {
        PlaceableItem.Placer placer = (PlaceableItem.Placer)object;
        ThunkCallback<Boolean> condition = this.source.condition;
        ArrayList list = ListSelector.select(this.items, condition);
        if (list != null) {
            int n = list.size();
            for (int i = 0; i < n; ++i) {
                KeyValuePair pair = (KeyValuePair)list.get(i);
                PlaceableItem item = (PlaceableItem)pair.first;
                long l = 0L;
                ThunkCallback offset = (ThunkCallback)pair.second;
                if (offset != null) {
                    l = ((LongValue2)offset.invoke()).value;
                }
                PlaceableItem.Placer.place(placer, item, l);
            }
        }
        return UnitValue.UNIT;
    }
}
