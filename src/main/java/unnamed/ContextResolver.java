package unnamed;

import android.content.Context;

public final class ContextResolver implements SingleParamCallback {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Context, or the cast throws ClassCastException.
        return ContextHelpers.fromContext((Context) obj);
    }
}
