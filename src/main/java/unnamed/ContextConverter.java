/*
 * Casts its argument to an Android Context and returns ContextBindings.fromContext for it; any
 * other type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextConverter implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ContextBindings.fromContext((Context) obj);
    }
}
