/*
 * Function that maps a Throwable to its cause; a null argument throws at getClass.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CauseExtractor implements Function1 {

    @Override
    public final Object invoke(Object object) {
        Throwable th = (Throwable) object;
        th.getClass();
        return th.getCause();
    }
}
