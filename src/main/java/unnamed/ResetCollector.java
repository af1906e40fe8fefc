/*
 * Flow collector that, for each SelectionEvent it receives, hides the held SelectionManager's
 * selection UI and sets its mode to SelectionMode.None. The event's contents are not read, and a
 * non-SelectionEvent value makes the cast throw.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.text.selection.SelectionManager;

public final class ResetCollector<T> implements Emitter {
    public final SelectionManager target;

    public ResetCollector(SelectionManager target) {
        this.target = target;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        SelectionEvent event = (SelectionEvent) obj;
        SelectionManager target = this.target;
        target.setVisible(false);
        target.setMode(SelectionMode.None);
        return Unit.INSTANCE;
    }
}
