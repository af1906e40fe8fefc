/*
 * One Function1 that does one of three jobs chosen by variant, with target cast to whatever that
 * job needs. Variant 0 passes the argument and a String name to ItemUpdater.update. Variant 1
 * stores the argument's size as an IntSize in a MutableState. Any other variant records the
 * argument into a SafeRunner's per-key map while holding its lock.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.unit.IntSize;

public final class DispatchAction3 implements Function1 {
    public final int variant;
    public final Object target;

    public DispatchAction3(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object sharedFlowImpl = this.target;
        switch (i) {
            case 0: {
                String targetName = (String) sharedFlowImpl;
                ItemEvent item = (ItemEvent) obj;
                // getClass only forces a NullPointerException on a null argument.
                item.getClass();
                ItemUpdater.update(item, targetName);
                Unit unitValue = Unit.INSTANCE;
                return unitValue;
            }
            case 1: {
                MutableState state = (MutableState) sharedFlowImpl;
                MediaResult result = (MediaResult) obj;
                result.getClass();
                long size = result.getSize();
                IntSize intSize = new IntSize(size);
                state.setValue(intSize);
                Unit unitValue = Unit.INSTANCE;
                return unitValue;
            }
            default: {
                SafeRunner safeRunner = (SafeRunner) sharedFlowImpl;
                // Everything inside runs under the runner's lock, so looking up, creating and
                // updating the per-key map happen as one step.
                synchronized (safeRunner.lock) {
                    ObjectIntMap<Object> mutableObjectIntMap;
                    SafeRunner.State state = safeRunner.state;
                    state.getClass();
                    Object key = state.key;
                    key.getClass();
                    int count = state.count;
                    ObjectIntMap<Object> cachedMap = state.cache;
                    // On the first call for a state, the map is created, kept in state.cache and
                    // registered in state.map under the key; later calls reuse the cached map and
                    // leave state.map alone.
                    if (cachedMap == null) {
                        mutableObjectIntMap = new ObjectIntMap<>(null);
                        state.cache = mutableObjectIntMap;
                        state.map.put(key, mutableObjectIntMap);
                        Unit unitValue = Unit.INSTANCE;
                    } else {
                        mutableObjectIntMap = cachedMap;
                    }
                    // count is read before any map is created and passed to update unchanged.
                    state.update(obj, count, key, mutableObjectIntMap);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
