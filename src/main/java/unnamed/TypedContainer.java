package unnamed;

public interface TypedContainer<T>				extends MutableState<T>, CoroutineScope3 {
}
