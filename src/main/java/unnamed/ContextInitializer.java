package unnamed;

import android.content.Context;

/**
 * Maps a Context to the localized Cantonese option. Input of another type throws.
 */
public final class ContextInitializer implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        return LanguageOption.cantoneseLocalized((Context) obj);
    }
}
