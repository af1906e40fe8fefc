package unnamed;

import com.prirelia.ring.sdk.RingEvent;
import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity.FirmwareStarter;
import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity.OtaStateResetter;
import com.lorleto.prirelia.common.ui.main.ring.RingOtaCenterActivity.RingOtaCloser;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

public final class OtaStartContent implements Function2 {
    public final RingOtaCenterActivity activity;

    public OtaStartContent(RingOtaCenterActivity ringOtaCenterActivity) {
        activity = ringOtaCenterActivity;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer obj1 = (Composer) p0;
        int obj2 = (Integer) p1;
        if (obj1.shouldExecute((obj2 & 3) != 2, obj2 & 1)) {
            RingOtaCenterActivity object0 = activity;
            State otaState = uru.c(object0.getViewModel().otaState, obj1);
            State selectedClientInfo = uru.c(object0.getViewModel().selectedClientInfo, obj1);
            State otaStatus = uru.c(object0.getViewModel().otaStatus, obj1);
            State otaVersion = uru.c(object0.getViewModel().otaVersion, obj1);
            State ringName = uru.c(object0.getViewModel().ringName, obj1);
            State otaProgress = uru.c(object0.getViewModel().otaProgress, obj1);
            State otaRunning = uru.c(object0.getViewModel().otaRunning, obj1);
            State otaError = uru.c(object0.getViewModel().otaError, obj1);
            State otaFinished = uru.c(object0.getViewModel().otaFinished, obj1);
            ConnectionState3 connectionState3 = (ConnectionState3) otaState.getValue();
            // Prefer the trimmed, non-blank ring name; otherwise fall back to the selected device's name
            String ringNameValue = (String) ringName.getValue();
            String tmp8 = null;
            if (ringNameValue != null) {
                tmp8 = StringsKt.trim(ringNameValue).toString();
                if (StringsKt.isBlank(tmp8)) {
                    tmp8 = null;
                }
            }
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
            CachedRingDevice device = (CachedRingDevice) selectedClientInfo.getValue();
            String mac = device != null ? device.getMac() : null;
            Integer tmp7 = (Integer) otaStatus.getValue();
            String tmp20 = (String) otaVersion.getValue();
            RingEvent.OtaProgress progress = (RingEvent.OtaProgress) otaProgress.getValue();
            boolean running = (Boolean) otaRunning.getValue();
            String tmp17 = (String) otaError.getValue();
            boolean finished = (Boolean) otaFinished.getValue();
            RingOtaViewModel viewModel = object0.getViewModel();
            boolean changed = obj1.changedInstance(viewModel);
            Object obj9 = obj1.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (changed || obj9 == empty) {
                obj9 = new FirmwareStarter(1, viewModel, RingOtaViewModel.class, "startOta", "", 0);
                obj1.updateRememberedValue(obj9);
            }
            Function1 onStartOta = (Function1) (poj) obj9;
            RingOtaViewModel resetViewModel = object0.getViewModel();
            boolean resetChanged = obj1.changedInstance(resetViewModel);
            Object obj26 = obj1.rememberedValue();
            if (resetChanged || obj26 == empty) {
                obj26 = new OtaStateResetter(0, resetViewModel, RingOtaViewModel.class, "clearResult", "clearResult()V", 0);
                obj1.updateRememberedValue(obj26);
            }
            Function0 onClearResult = (Function0) (poj) obj26;
            boolean activityChanged = obj1.changedInstance(object0);
            Object obj25 = obj1.rememberedValue();
            if (activityChanged || obj25 == empty) {
                RingOtaCloser ringOtaCloser = new RingOtaCloser(0, object0, RingOtaCenterActivity.class, "finish", "finish()V", 0);
                obj1.updateRememberedValue(ringOtaCloser);
                obj25 = ringOtaCloser;
            }
            RingOtaComposables.OtaUpgradeScreen(connectionState3, tmp8, mac, tmp7, tmp20, progress, running, tmp17, finished,
                    onStartOta, onClearResult, (Function0) (poj) obj25, obj1, 0);
        } else {
            obj1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
