package unnamed;

public interface SuspendingSink<T> extends thu<T>, owg<T> {
    void close();

    @Override
    Object emit(T value, zcd<? super jvx> continuation);

    boolean tryEmit(T value);
}
