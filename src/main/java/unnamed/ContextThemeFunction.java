package unnamed;

import android.content.Context;

public final class ContextThemeFunction implements SingleParamCallback {
    @Override
    public final Object invoke(Object receiver) {
        return ResourceLoader.load((Context) receiver, 2132017312);
    }
}
