/*
 * A click handler that toggles a test on the device debug screen. It reads the current state from
 * a Compose state and either cancels the running job or launches a new test coroutine in the
 * activity's scope. The view model, activity, state and holder are captured at construction and
 * read again on each call.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity;
import com.lorleto.prirelia.common.ui.settings.devices.DeviceDebugInfoActivity.AutoSyncCoroutine;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceDebugToggleAction implements Function0 {
    public final CardWifiSession viewModel;
    public final DeviceDebugInfoActivity activity;
    public final MutableState debugInfoState;
    public final ViewModelHolder scope;

    public DeviceDebugToggleAction(CardWifiSession viewModel, DeviceDebugInfoActivity activity, MutableState debugInfoState, ViewModelHolder scope) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.debugInfoState = debugInfoState;
        this.scope = scope;
    }

    // Stops the running test, or starts a new one when none is running
    @Override
    public final Object invoke() {
        int i = DeviceDebugInfoActivity.DEFAULT_FLAG;
        boolean running = ((CardPowerTestState) this.debugInfoState.getValue()).running;
        CardWifiSession deviceDebugInfoActionHandler = this.viewModel;
        if (running) {
            CancellableJob parentJob = deviceDebugInfoActionHandler.testRunner.job;
            // If the runner holds no job, nothing is cancelled, and the call still returns Unit.
            if (parentJob != null) {
                parentJob.cancel(null);
            }
        } else {
            DeviceDebugInfoActivity activity = this.activity;
            // The coroutine is scheduled at once with the default start mode and no extra context,
            // and it gets the activity, holder and view model; null is passed as its continuation.
            BuildersKt.launch(ViewModelUtils.getOrCreateScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AutoSyncCoroutine(activity, this.scope, deviceDebugInfoActionHandler, null));
        }
        return Unit.INSTANCE;
    }
}
