package unnamed;

import android.content.Context;

public final class ContextMapper6 implements SingleParamCallback {
    @Override
    public final Object invoke(Object value) {
        return ContextMapping.fromContext((Context) value);
    }
}
