package unnamed;

import android.content.Context;

public final class ContextLambda implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return LanguageOption.swedishNative((Context) obj);
    }
}
