/*
 * Sink whose emit suspends, alongside non-suspending tryEmit and close.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendingSink<T> extends thu<T>, owg<T> {
    void close();

    @Override
    Object emit(T value, Continuation<? super Unit> continuation);

    /**
     * Returns at once and reports through the boolean whether the value was accepted.
     */
    boolean tryEmit(T value);
}
