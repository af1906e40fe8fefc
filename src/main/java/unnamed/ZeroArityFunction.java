/*
 * A zero-arity Kotlin Lambda whose shared INSTANCE callers reuse; super(0) records its arity.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ZeroArityFunction extends Lambda implements Function0 {
    public static final ZeroArityFunction INSTANCE = new ZeroArityFunction();

    public ZeroArityFunction() {
        super(0);
    }
}
