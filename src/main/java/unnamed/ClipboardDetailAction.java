/*
 * Callback that switches the held navigation state to the ClipboardDetail destination each time it
 * runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClipboardDetailAction implements Function0 {

    public final MutableState state;

    public ClipboardDetailAction(MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke() {
        this.state.setValue(ScreenDestination.ClipboardDetail);
        return Unit.INSTANCE;
    }
}
