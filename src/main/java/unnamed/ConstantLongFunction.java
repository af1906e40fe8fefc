/*
 * Returns the long given at construction, boxed, from every invoke, whatever argument is passed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConstantLongFunction implements Function1 {
    public final long $result;

    public ConstantLongFunction(long j) {
        this.$result = j;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return Long.valueOf(this.$result);
    }
}
