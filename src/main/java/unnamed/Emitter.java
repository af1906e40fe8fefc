/*
 * Suspending sink that takes one value at a time, in Kotlin's suspend calling shape.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Emitter<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
