package unnamed;

import android.content.Context;

public final class ContextMapper2 implements SingleParamCallback {
    @Override
    public final Object invoke(Object context) {
        // The argument must be a Context, or the cast throws.
        return LanguageOption.swedishLocalized((Context) context);
    }
}
