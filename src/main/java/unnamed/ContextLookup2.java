package unnamed;

import android.content.Context;

/**
 * Casts the argument to Context; any other type throws ClassCastException.
 */
public final class ContextLookup2 implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return LanguageOption.danishNative((Context) obj);
    }
}
