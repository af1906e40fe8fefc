package unnamed;

public interface Emitter<T> {
    Object emit(T value, Continuation4<? super UnitValue> continuation);
}
