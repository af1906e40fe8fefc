/*
 * Handles a map of selections by first setting the shared flag to false and then passing the same
 * map to the callback, so the callback already sees the flag cleared.
 */
package unnamed;

import java.util.Map;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MapCallbackAction implements Function1 {
    public final MutableState flag;
    public final Function1 callback;

    public MapCallbackAction(Function1 callback, MutableState flag) {
        this.flag = flag;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object selections) {
        Map map = (Map) selections;
        this.flag.setValue(Boolean.FALSE);
        this.callback.invoke(map);
        return Unit.INSTANCE;
    }
}
