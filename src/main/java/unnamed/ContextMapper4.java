/*
 * Maps a Context argument to LanguageOption.ukrainianLocalized of that context.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextMapper4 implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        return LanguageOption.ukrainianLocalized((Context) p0);
    }
}
