/*
 * Callback that takes a Boolean, sets two Compose state holders to false, then passes the same
 * Boolean on to the wrapped callback.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanResetHandler implements Function1 {
    public final MutableState $showList$delegate;
    public final MutableState $showInfo$delegate;
    public final Function1 $callback;

    public BooleanResetHandler(Function1 callback, MutableState showList, MutableState showInfo) {
        this.$showList$delegate = showList;
        this.$showInfo$delegate = showInfo;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        // Unboxing a null argument throws a NullPointerException here, before either state is
        // changed or the callback runs.
        value.booleanValue();
        Boolean valueOf = Boolean.FALSE;
        // Both flags are cleared before the callback runs, so the callback already sees them as
        // false.
        this.$showList$delegate.setValue(valueOf);
        this.$showInfo$delegate.setValue(valueOf);
        this.$callback.invoke(value);
        return Unit.INSTANCE;
    }
}
