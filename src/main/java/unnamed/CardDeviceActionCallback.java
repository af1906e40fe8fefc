/*
 * Callback that takes no arguments and always returns Unit. The showError flag is fixed at
 * construction and chooses between an error toast and starting a connection job.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import kotlin.Unit;
import com.lorleto.prirelia.R;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Either shows a toast on the host activity or launches the activity's device job,
 * depending on the captured flag.
 */
public final class CardDeviceActionCallback implements Lambda0 {

    public final CardDeviceActivity activity;
    public final boolean showError;

    public CardDeviceActionCallback(CardDeviceActivity activity, boolean showError) {
        this.activity = activity;
        this.showError = showError;
    }

    @Override
    public Object invoke() {
        boolean showError = this.showError;
        CardDeviceActivity host = activity;
        if (showError) {
            ToastUtils.showToastResource(host, R.string.err_no_device_connected);
        } else {
            int tag = CardDeviceActivity.DEFAULT_INDEX;
            // The job is launched on the scope obtained for the activity, with an empty context
            // and default start, so it is scheduled right away. invoke returns without waiting for
            // it to finish.
            BuildersKt.launch(ViewModelUtils.getOrCreateScope(host), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardDeviceActivity.EnsureConnectedJob(host, null));
        }
        return Unit.INSTANCE;
    }
}
