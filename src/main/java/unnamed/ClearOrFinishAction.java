/*
 * Runs one of two no-argument actions on the object held in scope, chosen by kind. Kind 0 empties
 * the scanResults of a RingDeviceManagerHolder, and any other kind finishes a
 * SettingsScanActivity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsScanActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class ClearOrFinishAction implements Function0 {
    public final int kind;
    /**
     * Declared as CoroutineScope but cast according to kind, so an object of the wrong type for
     * its kind throws ClassCastException on invoke.
     */
    public final CoroutineScope scope;

    public ClearOrFinishAction(CoroutineScope scope, int i) {
        this.kind = i;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        CoroutineScope scope = this.scope;
        switch (i) {
            case 0:
                ((RingDeviceManagerHolder) scope).scanResults.clear();
                break;
            default:
                ((SettingsScanActivity) scope).finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
