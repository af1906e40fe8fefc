/*
 * Collects nullable FloatRect values, showing the selection manager's handles for a rect and
 * hiding them for null.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import androidx.compose.foundation.text.selection.SelectionManager;

public final class ProgressCollector<T> implements Emitter {
    public final SelectionManager $viewModel;

    public ProgressCollector(SelectionManager selectionManager) {
        this.$viewModel = selectionManager;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation4) {
        FloatRect floatRect = (FloatRect) obj;
        if (floatRect != null) {
            this.$viewModel.handles.show();
        } else {
            this.$viewModel.handles.hide();
        }
        // Returns Unit directly, so collecting never suspends here.
        return Unit.INSTANCE;
    }
}
