/*
 * Function1 that takes a String and always returns null. The getClass call throws
 * NullPointerException for a null argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NullStringFunction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((String) obj).getClass();
        return null;
    }
}
