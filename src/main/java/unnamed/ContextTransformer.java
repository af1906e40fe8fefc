package unnamed;

import android.content.Context;

/**
 * Maps a Context to the result of LanguageOption.italianLocalized.
 */
public final class ContextTransformer implements SingleParamCallback {
    @Override
    public final Object invoke(final Object context) {
        return LanguageOption.italianLocalized((Context)context);
    }
}
