/*
 * Click action that resets search results to oldest-updated-first ordering and clears the loading
 * flag.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
   public final MutableState loadingState;
   public final SearchViewModel viewModel;

   public ResetStateAction(SearchViewModel viewModel, MutableState loadingState) {
      this.viewModel = viewModel;
      this.loadingState = loadingState;
   }

   @Override
   public final Object invoke() {
      // Both writes are to Compose state, so any composable reading them recomposes; the sort
      // order is set before loading turns false.
      this.viewModel.sortOrderState.setValue(SortOrder.UPDATE_OLDEST);
      this.loadingState.setValue(Boolean.FALSE);
      return Unit.INSTANCE;
   }
}
