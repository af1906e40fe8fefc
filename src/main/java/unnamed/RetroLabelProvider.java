/*
 * Maps any non-null Context to the fixed label "Retro"; a null Context throws at getClass.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class RetroLabelProvider implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        context.getClass();
        return "Retro";
    }
}
