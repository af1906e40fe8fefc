/*
 * Emitter that forwards each non-null String to the sink's onEmit suspend function and skips null
 * values.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingEmitter<T> implements Emitter {
    public final EmitHandler sink;

    public SuspendingEmitter(EmitHandler emitHandler) {
        this.sink = emitHandler;
    }

    @Override // unnamed.Emitter
    public final Object emit(Object obj, Continuation continuation3) {
        String str = (String) obj;
        // A null value never reaches the handler and completes at once with Unit.
        if (str != null) {
            Object obj2 = this.sink.onEmit.invoke(str, continuation3);
            // If the handler suspends, the suspension marker is passed up so the caller suspends
            // too; any other result is replaced by Unit.
            if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return obj2;
            }
        }
        return Unit.INSTANCE;
    }
}
