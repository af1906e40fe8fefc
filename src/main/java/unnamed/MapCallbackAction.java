package unnamed;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCallbackAction implements Function1 {
    public final f4m flag;
    public final Function1 callback;

    public MapCallbackAction(Function1 callback, f4m flag) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object selections) {
        Map map = (Map) selections;
        // The flag is cleared before the callback runs, so it already reads false during the
        // callback.
        this.flag.setValue(Boolean.FALSE);
        this.callback.invoke(map);
        return Unit.INSTANCE;
    }
}
