package unnamed;

import android.content.Context;

public final class ContextSettingsFunction implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return LanguageOption.germanNative((Context) obj);
    }
}
