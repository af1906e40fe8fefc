/*
 * Callback taking a Boolean that unboxes it, which throws on null, reads a static activity field,
 * and returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReadFlagAction implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        int i = MainActivity.stability;
        return Unit.INSTANCE;
    }
}
