/*
 * Continuation that stores the resumed result and re-enters CardDeviceViewModel.retryConnection
 * with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.lorleto.prirelia.common.ui.settings.devices.CardDeviceViewModel", f = "CardDeviceViewModel.kt", l = {213, 227}, m = "retryConnection", v = 1)
public final class RetryConnectionContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CardDeviceViewModel viewModel;

    public RetryConnectionContinuation(CardDeviceViewModel cardDeviceViewModel, ContinuationImpl completion) {
        super(completion);
        this.viewModel = cardDeviceViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is the flag Kotlin suspend functions check to tell a resumption
        // apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.retryConnection(this);
    }
}
