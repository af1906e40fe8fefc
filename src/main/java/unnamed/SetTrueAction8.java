/*
 * Zero-argument callback that sets the captured MutableState to true each time it is invoked and
 * returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetTrueAction8 implements Function0 {
    public final MutableState $visible$delegate;

    public SetTrueAction8(MutableState mutableState) {
        this.$visible$delegate = mutableState;
    }

    @Override
    public final Object invoke() {
        this.$visible$delegate.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
