package unnamed;

import android.content.Context;

public final class ContextConverter implements bbh {
    @Override
    public final Object invoke(Object obj) {
        return ContextBindings.fromContext((Context) obj);
    }
}
