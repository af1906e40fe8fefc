/*
 * Callback that, each time it is invoked, writes false into the captured MutableState and returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFlagAction2 implements Function0 {
    public final MutableState flag;

    public ClearFlagAction2(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
