package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.CoroutineContext;

/**
 * Fold step that counts CounterElement entries in the accumulator;
 * a zero count yields the element itself.
 */
public final class CounterAccumulator implements Function2 {
    @Override
    public final Object invoke(Object accumulator, Object element) {
        CoroutineContext.Element elem = (CoroutineContext.Element) element;
        if (elem instanceof CounterElement) {
            // A non-Integer accumulator counts as 1, so the first CounterElement yields 2; other
            // elements pass the accumulator through.
            Integer count = accumulator instanceof Integer ? (Integer) accumulator : null;
            Integer value = count != null ? count : 1;
            if (value == 0) {
                return elem;
            }
            return ((Number) value).intValue() + 1;
        }
        return accumulator;
    }
}
