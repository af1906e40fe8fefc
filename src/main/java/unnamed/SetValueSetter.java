/*
 * Writes each Set it receives into the Compose MutableState, replacing the earlier value so
 * readers of that state recompose, and returns Unit.
 */
package unnamed;

import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetValueSetter implements Function1 {
    public final MutableState state;

    public SetValueSetter(MutableState mutableState)
    {
        this.state = mutableState;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        Set it = (Set) obj;
        this.state.setValue(it);
        return Unit.INSTANCE;
    }
}
