/*
 * Boolean callback that stores the current epoch time in milliseconds into a mutable state when
 * given true. False leaves the state unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CurrentTimeSetter implements Function1 {
    public final MutableState flag;

    public CurrentTimeSetter(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast throws if the argument is null or is not a Boolean.
        if (((Boolean) obj).booleanValue()) {
            Long timeMillis = System.currentTimeMillis();
            flag.setValue(timeMillis);
        }
        return Unit.INSTANCE;
    }
}
