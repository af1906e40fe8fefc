package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity;

/**
 * kind 0 clears the scan results and any other kind finishes the activity. scope must be the
 * matching type, or the cast fails.
 */
public final class ClearOrFinishAction implements zah {
    public final int kind;
    public final pgd scope;

    public ClearOrFinishAction(pgd scope, int i) {
        this.kind = i;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        pgd scope = this.scope;
        switch (i) {
            case 0:
                ((RingDeviceManagerHolder) scope).scanResults.clear();
                break;
            default:
                ((SettingsScanActivity) scope).finish();
                break;
        }
        return jvx.a;
    }
}
