/*
 * No-argument action that sets the captured MutableState to Boolean.TRUE, so composables reading
 * it see true on their next recomposition.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction4 implements Function0 {
    public final MutableState flag;

    public SetTrueAction4(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        this.flag.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
