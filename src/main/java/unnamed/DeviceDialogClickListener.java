package unnamed;

import android.content.DialogInterface;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import com.lorleto.prirelia.common.ui.settings.devices.ConnectCardJob;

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
        CoroutineLauncher4.launch(ViewModelUtils.getOrCreateScope(activity), null, null, new ConnectCardJob(activity, device, null), 3);
    }
}
