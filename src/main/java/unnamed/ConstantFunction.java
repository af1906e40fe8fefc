/*
 * Returns the value captured at construction for any Integer argument; a null or non-Integer
 * argument throws first.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConstantFunction implements Function1 {
    public final Object value;

    public ConstantFunction(Object obj) {
        this.value = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Integer) obj).intValue();
        return this.value;
    }
}
