/*
 * Casts the argument to Context and returns the result of ResourceLoader.load for a fixed resource
 * id.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ThemedContextProvider implements Function1 {
    public ThemedContextProvider() {
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return ResourceLoader.load((Context) obj, 2132018848);
    }
}
