/*
 * Drag handler that turns vertical drag distance into whole index steps. The stored offset plus
 * the new drag is walked one step at a time within 0 and the list size minus one. The final index
 * and the leftover offset are written back to config. The callback held in state is then called
 * once per step with its (from, to) pair.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SteppedIndexUpdater implements Function2 {
    public final SteppedConfig config;
    public final MutableState indexHolder;
    public final MutableState callback;

    public SteppedIndexUpdater(SteppedConfig config, MutableState indexHolder, MutableState callback) {
        this.config = config;
        this.indexHolder = indexHolder;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object pointerInputChange, Object offset) {
        PointerInputChange change = (PointerInputChange) pointerInputChange;
        Offset delta = (Offset) offset;
        change.consume();
        float dragY = Float.intBitsToFloat((int)(delta.packedValue & 0xFFFFFFFFL)); // y component of the packed offset
        int count = ((List) this.indexHolder.getValue()).size();
        float threshold = this.config.step;
        MutableStateImpl indexState = this.config.index;
        Integer currentIndex = (Integer) indexState.getValue();
        Object requests;
        if (currentIndex != null) {
            int index = currentIndex;
            requests = new ArrayList();
            float value = this.config.offset.getFloatValue() + dragY;
            // Each loop steps once per threshold past the half-step mark. For example, with step
            // 100, offset 0 and a drag of 260 from index 2 in a list of 10, the index moves to 3,
            // 4 and 5, leaving -40.
            while (value > threshold / 2.0f && index < count - 1) {
                ((List) requests).add(new Pair(Integer.valueOf(index), Integer.valueOf(++index)));
                value -= threshold;
            }
            while (value < (-threshold) / 2.0f && index > 0) {
                ((List) requests).add(new Pair(Integer.valueOf(index), Integer.valueOf(--index)));
                value += threshold;
            }
            // At either end the leftover offset is clamped to half a step, so dragging past the
            // first or last item cannot build up extra offset.
            if (index == 0 && value < (-threshold) / 2.0f) value = (-threshold) / 2.0f;
            if (index == count - 1 && value > threshold / 2.0f) value = threshold / 2.0f;
            indexState.setValue(Integer.valueOf(index));
            this.config.offset.setFloatValue(value);
        } else {
            // With no current index, nothing is stepped and no callback runs.
            requests = EmptyList.INSTANCE;
        }
        Iterable requestList = (Iterable) requests;
        Iterator it = requestList.iterator();
        while (it.hasNext()) {
            Pair pair = (Pair) it.next();
            int from = ((Number) pair.first).intValue();
            int to = ((Number) pair.second).intValue();
            ((Function2) this.callback.getValue()).invoke(Integer.valueOf(from), Integer.valueOf(to));
        }
        return Unit.INSTANCE;
    }
}
