package unnamed;

import android.content.Context;

public final class ContextWindowInsetsMapper implements SingleParamCallback {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        // A non-Context argument fails with ClassCastException.
        return ContextUtils.fromContext((Context) obj);
    }
}
