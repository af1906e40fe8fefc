package unnamed;

public interface CollectableFlow<T> {
    Object collect(Emitter<? super T> collector, Continuation3<? super Unit> continuation);
}
