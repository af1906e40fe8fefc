/*
 * No-argument callback that sets the given MutableState to true each time it runs; repeat calls
 * leave true in place.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction2 implements Function0 {
    public final MutableState target;

    public SetTrueAction2(MutableState target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        target.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
