/*
 * Function that returns its argument unchanged, including null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
