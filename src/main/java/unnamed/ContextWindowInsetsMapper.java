/*
 * Function that casts its argument to a Context and returns the result of ContextUtils.fromContext
 * for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextWindowInsetsMapper implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return ContextUtils.fromContext((Context) obj);
    }
}
