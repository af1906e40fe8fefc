/*
 * Advances a cursor over a list of numbers, one step per call. Each step copies the next element
 * into currentValue, increments nextIndex and raises changeCount by one. While inProgress is true
 * no further steps happen, and this class only ever sets it to true.
 */
package unnamed;

import java.util.ArrayList;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListCursorAdvancer implements Function0 {
    public final ArrayList items;
    public final MutableState inProgress;
    public final h3m nextIndex;
    public final h3m currentValue;
    public final h3m changeCount;

    public ListCursorAdvancer(ArrayList arrayList, MutableState inProgress, h3m nextIndex, h3m currentValue, h3m changeCount) {
        this.items = arrayList;
        this.inProgress = inProgress;
        this.nextIndex = nextIndex;
        this.currentValue = currentValue;
        this.changeCount = changeCount;
    }

    @Override
    public final Object invoke() {
        MutableState inProgress = this.inProgress;
        // A call made while inProgress is true, or after the last element, changes nothing.
        if (!(Boolean) inProgress.getValue()) {
            h3m nextIndex = this.nextIndex;
            int iGetIntValue = nextIndex.getIntValue();
            ArrayList arrayList = this.items;
            if (iGetIntValue < arrayList.size()) {
                inProgress.setValue(Boolean.TRUE);
                int iGetIntValue2 = nextIndex.getIntValue();
                // The index is read and incremented before the element is fetched. For example,
                // items [7, 3] with nextIndex 0 leave currentValue at 7, nextIndex at 1 and
                // changeCount one higher.
                nextIndex.setIntValue(iGetIntValue2 + 1);
                Object obj = arrayList.get(iGetIntValue2);
                // A null element throws NullPointerException here, after inProgress and nextIndex
                // have already changed.
                obj.getClass();
                int iIntValue = ((Number) obj).intValue();
                this.currentValue.setIntValue(iIntValue);
                h3m changeCount = this.changeCount;
                changeCount.setIntValue(changeCount.getIntValue() + 1);
            }
        }
        return Unit.INSTANCE;
    }
}
