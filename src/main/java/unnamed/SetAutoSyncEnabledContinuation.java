/*
 * Resume point for the suspending CardDeviceViewModel.setAutoSyncEnabled: when resumed, it records
 * the result and calls back into that function with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

@ContinuationDebugInfo(f = "CardDeviceViewModel.kt", l = {248}, m = "setAutoSyncEnabled", c = "com.lorleto.prirelia.common.ui.settings.devices.CardDeviceViewModel", v = 1)
public final class SetAutoSyncEnabledContinuation extends ContinuationImpl {
  public Object result;

  public int label;

  public final CardDeviceViewModel viewModel;

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the top bit of label marks a resumption, so setAutoSyncEnabled continues from its
    // saved state instead of starting over.
    this.label |= 0x80000000;
    return this.viewModel.setAutoSyncEnabled(false, this);
  }

  public SetAutoSyncEnabledContinuation(CardDeviceViewModel cardDeviceViewModel, ContinuationImpl continuation2) {
    super(continuation2);
    this.viewModel = cardDeviceViewModel;
  }
}
