package unnamed;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class BooleanResetHandler implements SingleParamCallback {
    public final MutableState $showList$delegate;
    public final MutableState $showInfo$delegate;
    public final SingleParamCallback $callback;

    public BooleanResetHandler(SingleParamCallback callback, MutableState showList, MutableState showInfo) {
        this.$showList$delegate = showList;
        this.$showInfo$delegate = showInfo;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean) obj;
        value.booleanValue();
        Boolean valueOf = Boolean.FALSE;
        this.$showList$delegate.setValue(valueOf);
        this.$showInfo$delegate.setValue(valueOf);
        this.$callback.invoke(value);
        return Unit.INSTANCE;
    }
}
