/*
 * Dialog click listener that launches a ConnectCardJob for the captured activity and bind state.
 * The job runs as a coroutine in the scope that ViewModelUtils gets or creates for that activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import com.lorleto.prirelia.common.ui.settings.devices.ConnectCardJob;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DeviceDialogClickListener implements DialogInterface.OnClickListener {
    public final BindState device;
    public final CardDeviceActivity activity;

    public DeviceDialogClickListener(CardDeviceActivity cardDeviceActivity, BindState bindState) {
        this.activity = cardDeviceActivity;
        this.device = bindState;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        CardDeviceActivity activity = this.activity;
        BindState device = this.device;
        // EmptyCoroutineContext adds nothing, so the job runs on the scope's own context.
        // CoroutineStart.DEFAULT schedules it at once. The dialog and button arguments are
        // ignored, so any button starts the same job.
        BuildersKt.launch(ViewModelUtils.getOrCreateScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectCardJob(activity, device, null));
    }
}
