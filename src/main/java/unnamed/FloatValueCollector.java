/*
 * Interface over dvg whose default a forwards a float to emitFloatWith, supplying d2w.a as the
 * callback.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public interface FloatValueCollector extends dvg {
    @Override
    default Object a(nhs scope, float value, Continuation<? super Float> continuation) {
        // The cast throws ClassCastException if the continuation is not a ContinuationImpl.
        return emitFloatWith(scope, value, d2w.a, (ContinuationImpl) continuation);
    }

    Object emitFloatWith(nhs scope, float value, Function1 callback, ContinuationImpl continuation);
}
