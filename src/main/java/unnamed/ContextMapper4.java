package unnamed;

import android.content.Context;

public final class ContextMapper4 implements SingleParamCallback {
    @Override
    public final Object invoke(Object p0) {
        // p0 must be a Context, or the cast throws ClassCastException.
        return LanguageOption.ukrainianLocalized((Context) p0);
    }
}
