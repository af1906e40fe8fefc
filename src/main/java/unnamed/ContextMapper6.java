/*
 * Adapts ContextMapping.fromContext to a one-argument function, casting the argument to an Android
 * Context.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextMapper6 implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return ContextMapping.fromContext((Context) value);
    }
}
