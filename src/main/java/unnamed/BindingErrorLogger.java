/*
 * Callback that logs a failed client binding read as one debug message naming the field and the
 * error, under the tag OnPrireLia.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BindingErrorLogger implements Function2 {
    @Override
    public final Object invoke(Object object, Object object2) {
        final String field = (String) object;
        final Throwable throwable = (Throwable) object2;
        // A null field or error throws NullPointerException here, before anything is logged.
        field.getClass();
        throwable.getClass();
        DebugLog.INSTANCE.logMessage("client binding read failed: field=" + field + ", error=" + throwable, "OnPrireLia");
        return Unit.INSTANCE;
    }
}
