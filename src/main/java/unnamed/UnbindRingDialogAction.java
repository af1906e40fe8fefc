/*
 * Handles an unbind request for a ring device. Unless the activity is busy, it looks up the active
 * binding for the view model's device address and picks an unbind mode from whether the ring is
 * connected. It then shows a confirmation dialog worded for that mode. With no address, no binding
 * or an inactive binding, it shows a failure toast instead.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity;
import kotlin.Unit;
import com.prirelia.ring.sdk.ConnectionState;

public final class UnbindRingDialogAction implements NoArgFunction {

    public final SettingsRingDeviceActivity activity;

    public final String deviceName;

    public UnbindRingDialogAction(SettingsRingDeviceActivity settingsRingDeviceActivity, String str) {
        this.activity = settingsRingDeviceActivity;
        this.deviceName = str;
    }

    @Override // unnamed.NoArgFunction
    public final Object invoke() {
        ProviderHolder2 holder;
        String message;
        int screenId = SettingsRingDeviceActivity.screenId;
        SettingsRingDeviceActivity this_run = this.activity;
        // While the activity is busy, the action does nothing and just returns Unit.
        if (!this_run.isBusy()) {
            SettingsRingDeviceViewModel viewModel = this_run.getViewModel();
            String deviceAddress = viewModel.getDeviceAddress();
            if (deviceAddress != null) {
                RingDeviceManagerHolder manager = viewModel.deviceManager;
                manager.getClass();
                RingBinding binding = manager.findBinding(deviceAddress);
                if (binding != null && manager.isBindingActive(binding)) {
                    // A connected ring gets ClearRecordings and a disconnected one
                    // RetainRecordings; the holder pairs the binding with that mode.
                    boolean connected = binding.client.connectionStatus.stateFlow.getValue() == ConnectionState.Connected;
                    holder = new ProviderHolder2<>(binding, connected ? UnbindMode.ClearRecordings : UnbindMode.RetainRecordings);
                } else {
                    holder = null;
                }
            } else {
                holder = null;
            }
            if (holder == null) {
                int generation = ResourceState.generation;
                ToastUtils.showCustomToast(this_run, "解绑失败，请重试");
            } else {
                // Branches on the mode's ordinal; any ordinal other than 0 or 1 goes to the
                // unmatched handler and the method returns null.
                int ordinal = ((UnbindMode) holder.second).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        WhenBranches.unmatched();
                        return null;
                    }
                    // This wording tells the user the ring is not connected and its recordings
                    // will be kept; the other branch warns they will be cleared.
                    message = TextJoiner.join("戒指未连接，解绑后戒指内的录音将保留。是否解绑", this.deviceName, "？");
                    int generation = ResourceState.generation;
                } else {
                    message = TextJoiner.join("是否解绑", this.deviceName, "？解绑后将清除戒指内的录音数据");
                    int generation = ResourceState.generation;
                }
                AlertDialogBuilder builder = new AlertDialogBuilder(this_run, 2132083360).setTitle("提示");
                builder.params.message = message;
                // Both buttons get null listeners here; the dialog, the activity and the holder
                // are handed to the show listener instead.
                builder.setPositiveButton("解绑", null);
                builder.setNegativeButton("取消", null);
                AlertDialog dialog = builder.create();
                // The dialog can be dismissed with back or by tapping outside it, leaving the
                // binding untouched at this point.
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setOnShowListener(new UnbindDialogShowListener(dialog, this_run, holder));
                dialog.show();
            }
        }
        return Unit.INSTANCE;
    }
}
