/*
 * Maps a Context argument to the value of LanguageOption.swedishLocalized for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextMapper2 implements Function1 {
    @Override
    public final Object invoke(Object context) {
        return LanguageOption.swedishLocalized((Context) context);
    }
}
