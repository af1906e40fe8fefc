package unnamed;

import androidx.compose.runtime.MutableState;

public interface TypedContainer<T>				extends MutableState<T>, CoroutineScope3 {
}
