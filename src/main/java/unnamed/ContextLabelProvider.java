/*
 * Returns one fixed label naming Traditional Chinese for any context, after checking the context
 * for null.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextLabelProvider implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        context.getClass();
        return "繁體中文";
    }
}
