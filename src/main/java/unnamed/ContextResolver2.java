package unnamed;

import android.content.Context;

public final class ContextResolver2
implements SingleParamCallback {
    @Override
    public final Object invoke(Object object) {
        return LanguageOption.autoNameForRegion((Context)object);
    }
}
