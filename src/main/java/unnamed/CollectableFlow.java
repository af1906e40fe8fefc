/*
 * Declares a suspending collect that feeds values of type T to an emitter.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CollectableFlow<T> {
    Object collect(Emitter<? super T> collector, Continuation<? super Unit> continuation);
}
