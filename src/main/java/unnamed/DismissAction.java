/*
 * Zero-argument callback that writes false into its MutableState on every call, so composables
 * reading that state recompose with the flag off.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction implements Function0 {
    public final MutableState visibility;

    public DismissAction(MutableState visibility) {
        this.visibility = visibility;
    }

    @Override
    public final Object invoke() {
        this.visibility.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
