/*
 * Composable two-argument block with two behaviours, chosen by the constructor used. Built from a
 * RingConnectActivity, it collects nine flows of the activity's ring view model as Compose state,
 * derives display values from them, remembers a set of callbacks bound to the activity, and hands
 * everything to RingScreenKt.renderRingScreen. Built from a String, it renders that text through
 * TextContent.render. Callers must pass a Composer and an Integer changed mask, in that order;
 * both paths return Unit.
 */
package unnamed;

import com.prirelia.ring.sdk.BatteryStatus;
import com.prirelia.ring.sdk.ScanDevice;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ClearDownloadCacheTask;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ConnectByNameTask;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ScanDevicesTask;

import android.content.Intent;
import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity;
import java.util.Arrays;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotStateKt;
import com.prirelia.ring.sdk.ConnectionState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class RingConnectAction implements Function2 {
    // 0: ring connect screen of an activity, 1: text content of a string
    public final int variant;
    /**
     * Holds a RingConnectActivity when variant is 0 and a String when it is 1; invoke casts it
     * according to variant, so the two must agree.
     */
    public final Object target;

    /**
     * Selects the text variant; only the string is kept.
     */
    public RingConnectAction(String target, int i) {
        variant = 1;
        this.target = target;
    }

    /**
     * Selects the ring screen variant.
     */
    public RingConnectAction(RingConnectActivity target) {
        variant = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Object target = this.target;
        // Only 0 has its own case; every other value, which here can only be 1 since variant is
        // final and set to 0 or 1, falls to the text branch.
        switch (variant) {
            case 0: {
                RingConnectActivity ringConnectActivity = (RingConnectActivity) target;
                Composer composer = (Composer) o;
                int changed = (Integer) o1;
                int stable = RingConnectActivity.$stable;
                // A low two-bit value of 2 in changed means unchanged inputs and lets
                // shouldExecute return false; the whole screen then skips, and on that pass no
                // flow is collected and no callback is rebuilt.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Each collectAsState call subscribes to one view-model flow and returns a
                    // State whose reads make this block recompose when the flow emits; the nine
                    // calls must keep their order, because their position in the composition
                    // identifies them.
                    State observeAsState = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().connectionState, null, composer, 8, 1);
                    State observeAsState2 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().deviceName, null, composer, 8, 1);
                    State observeAsState3 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().firmwareVersion, null, composer, 8, 1);
                    State observeAsState4 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().batteryLevel, null, composer, 8, 1);
                    State observeAsState5 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().signalStrength, null, composer, 8, 1);
                    State observeAsState6 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().heartRate, null, composer, 8, 1);
                    State observeAsState7 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().sleepData, null, composer, 8, 1);
                    State observeAsState8 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().clientsFlow, null, composer, 8, 1);
                    State observeAsState9 = SnapshotStateKt.collectAsState(ringConnectActivity.getRingViewModel().selectedClientFlow, null, composer, 8, 1);
                    // The display name prefers the trimmed string from the heartRate flow and
                    // falls back to the trimmed name of the ScanDevice from the deviceName flow; a
                    // blank result counts as absent at both steps, so it can end up null. Example:
                    // "  R1 " yields "R1", while "   " falls through to the device name.
                    String str = (String) observeAsState6.getValue();
                    String obj = null;
                    if (str != null) {
                        obj = StringsKt.trim(str).toString();
                        if (StringsKt.isBlank(obj)) {
                            obj = null;
                        }
                    }
                    if (obj == null) {
                        ScanDevice scanDevice = (ScanDevice) observeAsState2.getValue();
                        String name = scanDevice != null ? scanDevice.getName() : null;
                        if (name != null) {
                            obj = StringsKt.trim(name).toString();
                            if (StringsKt.isBlank(obj)) {
                                obj = null;
                            }
                        }
                    }
                    RingConnectViewModel ringViewModel = ringConnectActivity.getRingViewModel();
                    // True only for ConnectionState.Connected; name2 carries the enum constant's
                    // name as text, for example "Connected".
                    boolean z = (ConnectionState) observeAsState.getValue() == ConnectionState.Connected;
                    String name2 = ((ConnectionState) observeAsState.getValue()).name();
                    BatteryStatus batteryStatus = (BatteryStatus) observeAsState3.getValue();
                    String str2 = (String) observeAsState4.getValue();
                    String str3 = (String) observeAsState5.getValue();
                    String str4 = (String) observeAsState6.getValue();
                    // These three values come from the activity itself rather than from the view
                    // model's flows.
                    boolean booleanValue = ringConnectActivity.connectingState.getValue();
                    String str5 = ringConnectActivity.deviceNameState.getValue();
                    boolean ready = ringConnectActivity.isReady();
                    ScanDevice scanDevice2 = (ScanDevice) observeAsState2.getValue();
                    // Each device field reads the ScanDevice state separately and null-checks it,
                    // so with no device the id and rssi are null.
                    String id = scanDevice2 != null ? scanDevice2.getId() : null;
                    ScanDevice scanDevice3 = (ScanDevice) observeAsState2.getValue();
                    Integer valueOf = scanDevice3 != null ? Integer.valueOf(scanDevice3.getRssi()) : null;
                    ScanDevice scanDevice4 = (ScanDevice) observeAsState2.getValue();
                    byte[] manufacturerData = scanDevice4 != null ? scanDevice4.getManufacturerData() : null;
                    // The first two bytes are joined little-endian into an unsigned 16-bit number,
                    // and masking with 255 stops negative bytes from sign-extending. Example:
                    // 0x34, 0x12 give 0x1234 = 4660, and 0xFF, 0x00 give 255 rather than -1. No
                    // data or fewer than two bytes give null.
                    String format = (manufacturerData == null || manufacturerData.length < 2) ? null : String.format("", Arrays.copyOf(new Object[]{Integer.valueOf((manufacturerData[0] & 255) | ((manufacturerData[1] & 255) << 8))}, 1));
                    String str6 = (String) observeAsState7.getValue();
                    // The list is cast without an element type, so renderRingScreen receives
                    // whatever clientsFlow emitted.
                    List list = (List) observeAsState8.getValue();
                    String str7 = (String) observeAsState9.getValue();

                    // Callbacks are remembered and only recreated when the activity changes
                    Object empty = Composer.Companion.getEmpty();
                    // Each rememberedValue call reads the next slot of this group, so the remember
                    // blocks below must run in the same order on every pass; inserting, removing
                    // or reordering one would hand later callbacks each other's stored values.
                    Object remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // No key is checked here, so this callback is created on the first
                        // composition only and kept for the life of the group, even if the
                        // activity instance changes.
                        remembered = new RingConnectNoOp();
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 noOpAction = (Function0) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        remembered = new RingConnectNoOp2();
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 noOpAction2 = (Function0) remembered;
                    // changedInstance compares the activity by identity with the value recorded
                    // last time; a new activity instance rebuilds each keyed callback so none
                    // keeps calling the old one.
                    boolean activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingConnectCallback(ringConnectActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 connectCallback = (Function1) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        // Ring part, for now: CalendarActionHandler (case 1) waits on the calendar settings
                        // screen it also opens; its ring case is RingConnector.connect.
                        remembered = (Function1<Function0<Unit>, Unit>) thunk -> {
                            // The lambda captures the activity and forwards the thunk it receives
                            // to RingConnector.connect.
                            RingConnector.connect(ringConnectActivity, thunk);
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 calendarActionHandler = (Function1) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingConnectCallback2(ringConnectActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 connectCallback2 = (Function1) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingStatusSetter(ringConnectActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 statusSetter = (Function1) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new ResetStateAction3(ringConnectActivity, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 resetStateAction = (Function0) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        // The task objects built with a null second argument are created once per
                        // activity instance and stored as one-argument functions for the screen to
                        // invoke later.
                        remembered = new ConnectByNameTask(ringConnectActivity, null);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 connectByNameTask = (Function1) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new ScanDevicesTask(ringConnectActivity, null);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 scanDevicesTask = (Function1) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new ClearDownloadCacheTask(ringConnectActivity, null);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 clearDownloadCacheTask = (Function1) remembered;
                    remembered = composer.rememberedValue();
                    if (remembered == empty) {
                        // Like the first two no-op callbacks, this one ignores the activity and is
                        // created only once.
                        remembered = new RingConnectNoOp3();
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 noOpAction3 = (Function0) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingStatusCallback(ringConnectActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 statusCallback = (Function0) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        remembered = new OpenHidCommandAction(ringConnectActivity);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 openHidCommandAction = (Function0) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        // Ring part, for now: NavigationAction (kind 1) waits on the todo screens it also opens.
                        remembered = (Function0<Unit>) () -> {
                            // Opens RingOtaCenterActivity with an explicit intent from the current
                            // activity.
                            ringConnectActivity.startActivity(new Intent(ringConnectActivity, RingOtaCenterActivity.class));
                            return Unit.INSTANCE;
                        };
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 navigationAction = (Function0) remembered;
                    activityChanged = composer.changedInstance(ringConnectActivity);
                    remembered = composer.rememberedValue();
                    if (activityChanged || remembered == empty) {
                        // Like the lambda above, this callback is rebuilt whenever the activity
                        // instance changes.
                        remembered = new NavigationAction2(ringConnectActivity, 1);
                        composer.updateRememberedValue(remembered);
                    }
                    Function0 navigationAction2 = (Function0) remembered;
                    // renderRingScreen takes its values and callbacks purely by position, so this
                    // argument order must match its parameter list exactly; the trailing 8, 0, 0,
                    // 0 are changed masks for it.
                    RingScreenKt.renderRingScreen(ringViewModel, z, name2, batteryStatus, str2, str3, str4, booleanValue, str5, ready, obj, id, valueOf, format, str6, list, str7, noOpAction, noOpAction2, connectCallback, calendarActionHandler, connectCallback2, statusSetter, resetStateAction, connectByNameTask, scanDevicesTask, clearDownloadCacheTask, noOpAction3, statusCallback, openHidCommandAction, navigationAction, navigationAction2, composer, 8, 0, 0, 0);
                } else {
                    // Skipping keeps the screen rendered last time and its remembered callbacks
                    // untouched.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                String str = (String) target;
                Composer composer = (Composer) o;
                ((Integer) o1).getClass();
                // The changed argument is only checked for null; the flags passed on come from the
                // fixed value 1 through updateChangedFlags.
                TextContent.render(str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
