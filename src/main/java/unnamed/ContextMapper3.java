package unnamed;

import android.content.Context;

public final class ContextMapper3 implements SingleParamCallback {
    @Override
    public final Object invoke(Object context) {
        return LanguageOption.traditionalChineseLocalized((Context) context);
    }
}
