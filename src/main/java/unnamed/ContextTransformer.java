/*
 * Function adapter that casts its argument to Context and returns LanguageOption.italianLocalized
 * of it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextTransformer implements Function1 {
    @Override
    public final Object invoke(final Object context) {
        return LanguageOption.italianLocalized((Context)context);
    }
}
