/*
 * Compose restart lambda for DeviceSettingsKt.DeviceActionButton. It keeps the button text, two
 * callbacks and the caller's changed flags. Each invoke redraws the button with the Composer it is
 * given.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceSettingsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeviceSettingsContent implements Function2 {
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * Changed flags captured from the original call and reused on every re-invocation.
     */
    public final int flags;

    public DeviceSettingsContent(String str, Function0 thunkCallback, Function0 thunkCallback2, int i) {
        this.text = str;
        this.firstAction = thunkCallback;
        this.secondAction = thunkCallback2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORs in the low force bit before updateChangedFlags so the re-invoked button is forced to
        // recompose; for example, flags 6 become 7.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DeviceSettingsKt.DeviceActionButton(this.text, this.firstAction, this.secondAction, composer, b);
        return Unit.INSTANCE;
    }
}
