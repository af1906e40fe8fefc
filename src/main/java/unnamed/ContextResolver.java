/*
 * Function that maps a Context to whatever ContextHelpers.fromContext derives from it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextResolver implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return ContextHelpers.fromContext((Context) obj);
    }
}
