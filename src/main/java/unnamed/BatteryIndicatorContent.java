/*
 * Restart callback that redraws the battery charging icon from the percent and status captured at
 * construction, each time Compose calls it again with a Composer.
 */
package unnamed;

import com.prirelia.ring.sdk.BatteryStatus;
import com.lorleto.prirelia.common.ui.settings.devices.DeviceSettingsKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BatteryIndicatorContent implements Function2 {
    public final int $$changed;
    public final Integer percent;
    public final BatteryStatus status;

    public BatteryIndicatorContent(Integer num, BatteryStatus batteryStatus, int i) {
        this.percent = num;
        this.status = batteryStatus;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument is only unboxed and not used. The flags passed on are the captured
        // ones with bit 1 ORed in, then run through updateChangedFlags.
        int b = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DeviceSettingsKt.BatteryChargingIcon(this.percent, this.status, composer, b);
        return Unit.INSTANCE;
    }
}
