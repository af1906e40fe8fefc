package unnamed;

import android.content.Context;

public final class ContextMapper implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        return LanguageOption.spanishLocalized(context);
    }
}
