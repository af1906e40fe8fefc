/*
 * Maps a Context argument to the result of LanguageOption.autoNameForLocale; any other argument
 * type fails the cast.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class LocaleNameProvider implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return LanguageOption.autoNameForLocale((Context) obj);
    }
}
