package unnamed;

import android.content.Context;

public final class ContextLookup implements bbh {
    @Override
    public final Object invoke(Object context) {
        return LanguageOption.croatianNative((Context) context);
    }
}
