/*
 * A callback that sets the captured Compose MutableState to true and returns Unit. Any composables
 * that read that state recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction7 implements Function0 {

    public final MutableState $showProfileDialog$delegate;

    public SetTrueAction7(MutableState mutableState) {
        this.$showProfileDialog$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$showProfileDialog$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
