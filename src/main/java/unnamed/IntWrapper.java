/*
 * Boxes an Integer into an IntBox; the getClass call forces a NullPointerException on null input.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class IntWrapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        obj.getClass();
        return new IntBox(((Integer) obj).intValue());
    }
}
