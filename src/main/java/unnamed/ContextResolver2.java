package unnamed;

import android.content.Context;
import kotlin.jvm.functions.Function1;

public final class ContextResolver2
implements Function1 {
    @Override
    public final Object invoke(Object object) {
        return LanguageOption.autoNameForRegion((Context)object);
    }
}
