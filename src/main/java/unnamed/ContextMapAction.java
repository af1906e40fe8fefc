/*
 * Casts its context, flag, state string and map, checks that they are not null, and returns Unit
 * with no further effect.
 */
package unnamed;

import android.content.Context;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ContextMapAction implements Function4 {

    @Override
    public Object invoke(Object contextArg, Object enabledArg, Object stateArg, Object callbackArg) {
        Context context_1 = (Context) contextArg;
        ((Boolean) enabledArg).booleanValue();
        String state = (String) stateArg;
        Map properties = (Map) callbackArg;

        // Each getClass call throws NullPointerException for a null context, state or map.
        context_1.getClass();
        state.getClass();
        properties.getClass();
        return Unit.INSTANCE;
    }
}
