/*
 * A Compose content lambda that holds every value and callback of the ring connection screen and
 * replays them into RingScreenKt.renderRingScreen each time it is invoked with a Composer. The
 * fields are fixed at construction, so each recomposition draws the same state until a new
 * instance is built. The strings, flags, device list, battery status and signal strength are the
 * data, and the Function0 and Function1 fields are the actions the screen can trigger.
 */
package unnamed;

import com.prirelia.ring.sdk.BatteryStatus;

import java.util.List;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DeviceSettingsAction implements Function2 {
    public final String actionLabel;
    public final RingConnectViewModel session;
    public final boolean enabled;
    public final String deviceId;
    public final String firmwareVersion;
    public final String hardwareVersion;
    public final List devices;
    public final String selectedDevice;
    public final boolean isConnected;
    public final boolean isScanning;
    /**
     * The Function0 fields take no argument, the Function1 fields take one, and all of them are
     * passed to the screen unchanged.
     */
    public final Function0 onBack;
    public final Function0 onConnect;
    public final Function1 onDeviceSelected;
    public final Function1 onRescan;
    public final Function1 onSync;
    public final Function1 onFindDevice;
    public final Function0 onUnbind;
    public final Function1 onToggleDebug;
    public final Function1 onFirmwareUpdate;
    public final Function1 onRename;
    public final Function0 onClose;
    public final Function0 onSettings;
    public final Function0 onHelp;
    public final Function0 onAbout;
    public final Function0 onDisconnect;
    public final String macAddress;
    public final String scanLabel;
    /**
     * A boxed Integer, so a missing signal strength can be passed as null.
     */
    public final Integer signalStrength;
    public final BatteryStatus batteryStatus;
    public final String statusText;
    public final String sleepLabel;
    public final String heartRateText;

    /**
     * The parameters are in the same order that invoke passes the fields to renderRingScreen,
     * which differs from the order the fields are declared in.
     */
    public DeviceSettingsAction(RingConnectViewModel session, boolean enabled, String deviceId, BatteryStatus batteryStatus, String firmwareVersion, String hardwareVersion, String macAddress, boolean isConnected, String statusText, boolean isScanning, String scanLabel, String actionLabel, Integer signalStrength, String sleepLabel, String heartRateText, List devices, String selectedDevice, Function0 onBack, Function0 onConnect, Function1 onDeviceSelected, Function1 onRescan, Function1 onSync, Function1 onFindDevice, Function0 onUnbind, Function1 onToggleDebug, Function1 onFirmwareUpdate, Function1 onRename, Function0 onClose, Function0 onSettings, Function0 onHelp, Function0 onAbout, Function0 onDisconnect, int mask) {
        this.session = session;
        this.enabled = enabled;
        this.deviceId = deviceId;
        this.batteryStatus = batteryStatus;
        this.firmwareVersion = firmwareVersion;
        this.hardwareVersion = hardwareVersion;
        this.macAddress = macAddress;
        this.isConnected = isConnected;
        this.statusText = statusText;
        this.isScanning = isScanning;
        this.scanLabel = scanLabel;
        this.actionLabel = actionLabel;
        this.signalStrength = signalStrength;
        this.sleepLabel = sleepLabel;
        this.heartRateText = heartRateText;
        this.devices = devices;
        this.selectedDevice = selectedDevice;
        this.onBack = onBack;
        this.onConnect = onConnect;
        this.onDeviceSelected = onDeviceSelected;
        this.onRescan = onRescan;
        this.onSync = onSync;
        this.onFindDevice = onFindDevice;
        this.onUnbind = onUnbind;
        this.onToggleDebug = onToggleDebug;
        this.onFirmwareUpdate = onFirmwareUpdate;
        this.onRename = onRename;
        this.onClose = onClose;
        this.onSettings = onSettings;
        this.onHelp = onHelp;
        this.onAbout = onAbout;
        this.onDisconnect = onDisconnect;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is the Composer that renderRingScreen draws into.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only null-checked. The flags passed on are computed from the
        // fixed value 9 through Compose's updateChangedFlags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(9);
        RingScreenKt.renderRingScreen(this.session, this.enabled, this.deviceId, this.batteryStatus, this.firmwareVersion, this.hardwareVersion, this.macAddress, this.isConnected, this.statusText, this.isScanning, this.scanLabel, this.actionLabel, this.signalStrength, this.sleepLabel, this.heartRateText, this.devices, this.selectedDevice, this.onBack, this.onConnect, this.onDeviceSelected, this.onRescan, this.onSync, this.onFindDevice, this.onUnbind, this.onToggleDebug, this.onFirmwareUpdate, this.onRename, this.onClose, this.onSettings, this.onHelp, this.onAbout, this.onDisconnect, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
