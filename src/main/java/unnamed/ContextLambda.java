/*
 * Maps a given Context to the value LanguageOption.swedishNative returns for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextLambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return LanguageOption.swedishNative((Context) obj);
    }
}
