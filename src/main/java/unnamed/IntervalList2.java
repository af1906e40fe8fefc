/*
 * Maps a flat item index to the interval holding it and asks that interval's spec for the item's
 * type or key, passing the offset within the interval.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class IntervalList2<Interval extends IntervalList2.IntervalSpec> {
    public abstract IntervalSource intervals();

    public interface IntervalSpec {
        default Function1<Integer, Object> getKey() {
            return null;
        }

        default Function1<Integer, Object> getType() {
            return NullKeyFunction.INSTANCE;
        }
    }

    public final Object typeAt(int index) {
        IntervalEntry interval = intervals().get(index);

        // For an interval starting at 10, index 13 is passed as local offset 3.
        return interval.spec.getType().invoke(index - interval.startIndex);
    }

    public final Object valueAt(int index) {
        IntervalEntry interval = intervals().get(index);
        Function1<Integer, Object> key = interval.spec.getKey();

        Object ret = null;
        if (key != null) {
            Object value = key.invoke(index - interval.startIndex);
            if (value != null) {
                ret = value;
            }
        }

        // A missing key function or a null key falls back to a LazyKey built from the flat index.
        return ret != null ? ret : new LazyKey(index);
    }
}
