/*
 * Compose content for the ring firmware-update screen. It subscribes to nine view-model state
 * flows as Compose state, reduces them to plain values and passes them, with the three captured
 * callbacks, to OtaUpgradeScreen. Reading each State's value ties recomposition to that flow, so a
 * new emission redraws the screen with fresh values.
 */
package unnamed;

import com.prirelia.ring.sdk.RingEvent;
import com.prirelia.ring.sdk.ConnectionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class OtaStartContent implements Function2 {
    public final RingOtaViewModel viewModel;
    public final Function1 onFirmwareSelected;
    public final Function0 onResultDismiss;
    public final Function0 onCloseClick;

    public OtaStartContent(RingOtaViewModel viewModel, Function1 onFirmwareSelected, Function0 onResultDismiss, Function0 onCloseClick) {
        this.viewModel = viewModel;
        this.onFirmwareSelected = onFirmwareSelected;
        this.onResultDismiss = onResultDismiss;
        this.onCloseClick = onCloseClick;
    }

    /**
     * Collects with an empty coroutine context and zero flags, and the returned State starts from
     * the flow's current value.
     */
    private static State collect(StateFlow flow, Composer composer) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer, 0, 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer obj1 = (Composer) p0;
        int obj2 = (Integer) p1;
        // The group runs unless (obj2 & 3) equals 2. For example, obj2 = 2 allows a skip, while
        // obj2 = 3 or 0 forces execution.
        if (obj1.shouldExecute((obj2 & 3) != 2, obj2 & 1)) {
            RingOtaViewModel viewModel = this.viewModel;
            // These collect calls each take composer slots, so they must keep the same order on
            // every composition.
            State otaState = collect(viewModel.getOtaState(), obj1);
            State selectedClientInfo = collect(viewModel.getSelectedClientInfo(), obj1);
            State otaStatus = collect(viewModel.getOtaStatus(), obj1);
            State otaVersion = collect(viewModel.getOtaVersion(), obj1);
            State ringName = collect(viewModel.getRingName(), obj1);
            State otaProgress = collect(viewModel.getOtaProgress(), obj1);
            State otaRunning = collect(viewModel.getOtaRunning(), obj1);
            State otaError = collect(viewModel.getOtaError(), obj1);
            State otaFinished = collect(viewModel.getOtaCompleted(), obj1);
            ConnectionState connectionState3 = (ConnectionState) otaState.getValue();
            // Prefer the trimmed, non-blank ring name; otherwise fall back to the selected device's name
            String ringNameValue = (String) ringName.getValue();
            String tmp8 = null;
            // A name that is only whitespace, such as "  ", becomes null here, and the fallback
            // below is then tried.
            if (ringNameValue != null) {
                tmp8 = StringsKt.trim(ringNameValue).toString();
                if (StringsKt.isBlank(tmp8)) {
                    tmp8 = null;
                }
            }
            // The fallback uses the same trim-and-blank rule. If the device or its name is missing
            // too, the name passed on is null.
            if (tmp8 == null) {
                CachedRingDevice tmp6 = (CachedRingDevice) selectedClientInfo.getValue();
                String obj5;
                if (tmp6 != null && (obj5 = tmp6.getName()) != null) {
                    tmp8 = StringsKt.trim(obj5).toString();
                    if (StringsKt.isBlank(tmp8)) {
                        tmp8 = null;
                    }
                }
            }
            // The MAC is null when no device is selected.
            CachedRingDevice device = (CachedRingDevice) selectedClientInfo.getValue();
            String mac = device != null ? device.getMac() : null;
            Integer tmp7 = (Integer) otaStatus.getValue();
            String tmp20 = (String) otaVersion.getValue();
            RingEvent.OtaProgress progress = (RingEvent.OtaProgress) otaProgress.getValue();
            // These Boolean states are unboxed, so a null value in either one throws
            // NullPointerException.
            boolean running = (Boolean) otaRunning.getValue();
            String tmp17 = (String) otaError.getValue();
            boolean finished = (Boolean) otaFinished.getValue();
            // Passing 0 as the changed mask makes the screen compare each argument itself.
            RingOtaComposables.OtaUpgradeScreen(connectionState3, tmp8, mac, tmp7, tmp20, progress, running, tmp17, finished,
                    onFirmwareSelected, onResultDismiss, onCloseClick, obj1, 0);
        } else {
            obj1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
