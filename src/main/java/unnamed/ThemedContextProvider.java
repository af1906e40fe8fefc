package unnamed;

import android.content.Context;

public final class ThemedContextProvider implements SingleParamCallback {
    public ThemedContextProvider() {
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        return ResourceLoader.load((Context) obj, 2132018848);
    }
}
