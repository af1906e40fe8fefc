/*
 * Builds a new FlowHolder on each call from the Function1 that the MutableState holds at that
 * moment.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyClientFactory implements Function0 {
    public final MutableState clientLazy;

    public LazyClientFactory(MutableState clientLazy) {
        this.clientLazy = clientLazy;
    }

    public final Object invoke() {
        return new FlowHolder((Function1) this.clientLazy.getValue());
    }
}
