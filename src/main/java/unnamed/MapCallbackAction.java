package unnamed;

import java.util.Map;

public final class MapCallbackAction implements bbh {
    public final f4m flag;
    public final bbh callback;

    public MapCallbackAction(bbh callback, f4m flag) {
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
        return jvx.a;
    }
}
