/*
 * invoke always throws IndexOutOfBoundsException naming the stored index. The argument is only
 * unboxed, so a non-Integer argument fails first with ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

// SingleParamCallback that throws an index error.
public final class IndexErrorThrower implements Function1 {
    public final int index;

    public IndexErrorThrower(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object t) {
        ((Integer) t).intValue();
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + this.index + ".");
    }
}
