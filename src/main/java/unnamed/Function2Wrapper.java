/*
 * Passes a Kotlin two-argument function to Function2Base and adds nothing else.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Function2Wrapper extends Function2Base {
    public Function2Wrapper(Function2 function2) {
        super(function2);
    }
}
