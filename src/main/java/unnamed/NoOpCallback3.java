/*
 * Ignores its AskContentSourceContent argument; getClass only forces the cast and a null check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NoOpCallback3 implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        ((AskContentSourceContent) obj).getClass();
        return Unit.INSTANCE;
    }
}
