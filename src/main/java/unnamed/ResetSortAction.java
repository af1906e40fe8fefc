/*
 * No-argument callback that sets the view model's sort order back to CREATE_OLDEST, then sets the
 * refreshing state to false, and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Resets the sort order to oldest first and clears the flag. */
public final class ResetSortAction implements Function0 {
    public final SearchViewModel viewModel;

    public final MutableState refreshing;

    public ResetSortAction(SearchViewModel viewModel, MutableState refreshing) {
        this.viewModel = viewModel;
        this.refreshing = refreshing;
    }

    @Override
    public final Object invoke() {
        SortOrder order = SortOrder.CREATE_OLDEST;
        viewModel.sortOrderState.setValue(order);
        Boolean value = Boolean.FALSE;
        this.refreshing.setValue(value);
        return Unit.INSTANCE;
    }
}
