/*
 * A one-argument callback that casts its argument to Context and returns what
 * LanguageOption.danishNative gives for it.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextLookup2 implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return LanguageOption.danishNative((Context) obj);
    }
}
