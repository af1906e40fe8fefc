/*
 * No-argument callback whose action and target type depend on kind. Kind 0 evaluates an action on
 * a TextLinkComposer, 1 sets a MutableState to false, and any other kind launches an action on the
 * ring-device settings activity.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsCallback implements Function0 {
    public final int kind;
    public final Object target;

    public SettingsCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                TextLinkComposer linkComposer = (TextLinkComposer) this.target;
                // A null composer gives false; otherwise the Boolean from an ActionThunk built
                // with 3 is returned, boxed rather than Unit.
                return linkComposer != null ? ((Boolean) new ActionThunk(linkComposer, 3).invoke()).booleanValue() : false;
            case 1:
                ((MutableState) this.target).setValue(false);
                return Unit.INSTANCE;
            default:
                SettingsRingDeviceActivity settingsRingDeviceActivity = (SettingsRingDeviceActivity) this.target;
                int i = SettingsRingDeviceActivity.DEFAULT_STATE;
                ActivityActions.launch(settingsRingDeviceActivity, new ActionInvoker6(settingsRingDeviceActivity, 3));
                return Unit.INSTANCE;
        }
    }
}
