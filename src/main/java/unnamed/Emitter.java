package unnamed;

import kotlin.Unit;

public interface Emitter<T> {
    Object emit(T value, Continuation4<? super Unit> continuation);
}
