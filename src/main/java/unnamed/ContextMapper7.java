/*
 * Maps a Context to the Portuguese native language option; any other argument type fails the cast.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextMapper7 implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return LanguageOption.portugueseNative((Context) obj);
    }
}
