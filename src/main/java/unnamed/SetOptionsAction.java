/*
 * No-argument action that sets the held Compose state to PanelTab.Options, so composables that
 * read that state recompose.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetOptionsAction implements Function0 {
    public final MutableState state;

    public SetOptionsAction(final MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(PanelTab.Options);
        return Unit.INSTANCE;
    }
}
