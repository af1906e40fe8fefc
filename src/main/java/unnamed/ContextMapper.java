/*
 * A function that maps a Context to whatever LanguageOption.spanishLocalized produces for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextMapper implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        return LanguageOption.spanishLocalized(context);
    }
}
