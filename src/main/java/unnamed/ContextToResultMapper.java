package unnamed;

import android.content.Context;

public final class ContextToResultMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object context) {
        return LanguageOption.ukrainianNative((Context) context);
    }
}
