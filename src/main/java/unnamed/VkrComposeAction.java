/*
 * Restart lambda that recomposes OtaUpgradeScreen with the connection, device, firmware, battery,
 * version, progress and error values plus three callbacks, all captured when the scope was
 * recorded.
 */
package unnamed;

import com.prirelia.ring.sdk.ConnectionState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.prirelia.ring.sdk.RingEvent;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VkrComposeAction implements Function2 {
    public final ConnectionState connectionState;
    public final String deviceName;
    public final String firmwareVersion;
    /**
     * Battery level is a nullable Integer, so an unknown level can be passed on as null.
     */
    public final Integer batteryLevel;
    public final String latestVersion;
    /**
     * This progress snapshot, like the other captured values, is fixed at construction; a changed
     * state needs a new instance to be shown on restart.
     */
    public final RingEvent.OtaProgress progress;
    public final boolean isUpgrading;
    public final String errorMessage;
    public final boolean showProgress;
    /**
     * onSelect is a one-argument callback; onConfirm and onCancel take no arguments.
     */
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    public VkrComposeAction(ConnectionState connectionState, String deviceName, String firmwareVersion, Integer batteryLevel, String latestVersion, RingEvent.OtaProgress otaProgress, boolean isUpgrading, String errorMessage, boolean showProgress, Function1 onSelect, Function0 onConfirm, Function0 onCancel, int i) {
        this.connectionState = connectionState;
        this.deviceName = deviceName;
        this.firmwareVersion = firmwareVersion;
        this.batteryLevel = batteryLevel;
        this.latestVersion = latestVersion;
        this.progress = otaProgress;
        this.isUpgrading = isUpgrading;
        this.errorMessage = errorMessage;
        this.showProgress = showProgress;
        this.onSelect = onSelect;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // Flags of 1 set only the force bit, so the screen recomposes on every restart instead of
        // comparing parameters.
        int iB = RecomposeScopeImplKt.updateChangedFlags(1);
        RingOtaComposables.OtaUpgradeScreen(this.connectionState, this.deviceName, this.firmwareVersion, this.batteryLevel, this.latestVersion, this.progress, this.isUpgrading, this.errorMessage, this.showProgress, this.onSelect, this.onConfirm, this.onCancel, composer, iB);
        return Unit.INSTANCE;
    }
}
