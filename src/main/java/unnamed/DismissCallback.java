/*
 * Dismiss handler that copies the edited value into the controller's search pattern, rebuilds the
 * matches, clamps the selected index and clears every selection.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DismissCallback implements Function1 {
  public final ItemSelectionState sheetController;
  public final AudioSectionController viewModel;
  public final MutableState valueState;

  @Override
  public final Object invoke(Object obj) {
    DeviceState it = (DeviceState) obj;
    // The DeviceState argument is only null-checked.
    it.getClass();
    // The steps run in a fixed sequence: set the pattern, rebuild the matches, clamp the index,
    // then deselect all.
    viewModel.searchPattern.setValue(valueState.getValue());
    viewModel.rebuildSearchMatches();
    viewModel.clampSelectedIndex();
    sheetController.setAllSelected(false);
    return Unit.INSTANCE;
  }

  public DismissCallback(AudioSectionController viewModel, MutableState valueState, ItemSelectionState sheetController) {
    this.viewModel = viewModel;
    this.valueState = valueState;
    this.sheetController = sheetController;
  }

}
