package unnamed;

import android.content.Context;

public final class LocaleNameProvider implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Context; anything else throws ClassCastException.
        return LanguageOption.autoNameForLocale((Context) obj);
    }
}
