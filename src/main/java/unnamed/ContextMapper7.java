package unnamed;

import android.content.Context;

public final class ContextMapper7 implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return LanguageOption.portugueseNative((Context) obj);
    }
}
