package unnamed;

import com.prirelia.ring.sdk.BatteryStatus;
import com.prirelia.ring.sdk.ScanDevice;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ClearDownloadCacheTask;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ConnectByNameTask;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity.ScanDevicesTask;

import java.util.Arrays;
import java.util.List;

public final class RingConnectAction implements pbh {
    // 0: ring connect screen of an activity, 1: text content of a string
    public final int variant;
    public final Object target;

    public RingConnectAction(String target, int i) {
        variant = 1;
        this.target = target;
    }

    public RingConnectAction(RingConnectActivity target) {
        variant = 0;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0: {
                RingConnectActivity ringConnectActivity = (RingConnectActivity) target;
                pzc composer = (pzc) o;
                int changed = (Integer) o1;
                int stable = RingConnectActivity.$stable;
                if (composer.m(changed & 1, (changed & 3) != 2)) {
                    xbv observeAsState = uru.c(ringConnectActivity.getRingViewModel().connectionState, composer);
                    xbv observeAsState2 = uru.c(ringConnectActivity.getRingViewModel().deviceName, composer);
                    xbv observeAsState3 = uru.c(ringConnectActivity.getRingViewModel().firmwareVersion, composer);
                    xbv observeAsState4 = uru.c(ringConnectActivity.getRingViewModel().batteryLevel, composer);
                    xbv observeAsState5 = uru.c(ringConnectActivity.getRingViewModel().signalStrength, composer);
                    xbv observeAsState6 = uru.c(ringConnectActivity.getRingViewModel().heartRate, composer);
                    xbv observeAsState7 = uru.c(ringConnectActivity.getRingViewModel().sleepData, composer);
                    xbv observeAsState8 = uru.c(ringConnectActivity.getRingViewModel().clientsFlow, composer);
                    xbv observeAsState9 = uru.c(ringConnectActivity.getRingViewModel().selectedClientFlow, composer);
                    String str = (String) observeAsState6.getValue();
                    String obj = null;
                    if (str != null) {
                        obj = njv.i0(str).toString();
                        if (njv.F(obj)) {
                            obj = null;
                        }
                    }
                    if (obj == null) {
                        ScanDevice scanDevice = (ScanDevice) observeAsState2.getValue();
                        String name = scanDevice != null ? scanDevice.getName() : null;
                        if (name != null) {
                            obj = njv.i0(name).toString();
                            if (njv.F(obj)) {
                                obj = null;
                            }
                        }
                    }
                    RingViewModel ringViewModel = ringConnectActivity.getRingViewModel();
                    boolean z = (ConnectionState3) observeAsState.getValue() == ConnectionState3.Connected;
                    String name2 = ((ConnectionState3) observeAsState.getValue()).name;
                    BatteryStatus batteryStatus = (BatteryStatus) observeAsState3.getValue();
                    String str2 = (String) observeAsState4.getValue();
                    String str3 = (String) observeAsState5.getValue();
                    String str4 = (String) observeAsState6.getValue();
                    boolean booleanValue = (Boolean) ringConnectActivity.connectingState.getValue();
                    String str5 = (String) ringConnectActivity.deviceNameState.getValue();
                    boolean ready = ringConnectActivity.isReady();
                    ScanDevice scanDevice2 = (ScanDevice) observeAsState2.getValue();
                    String id = scanDevice2 != null ? scanDevice2.getId() : null;
                    ScanDevice scanDevice3 = (ScanDevice) observeAsState2.getValue();
                    Integer valueOf = scanDevice3 != null ? Integer.valueOf(scanDevice3.getRssi()) : null;
                    ScanDevice scanDevice4 = (ScanDevice) observeAsState2.getValue();
                    byte[] manufacturerData = scanDevice4 != null ? scanDevice4.getManufacturerData() : null;
                    String format = (manufacturerData == null || manufacturerData.length < 2) ? null : String.format("", Arrays.copyOf(new Object[]{Integer.valueOf((manufacturerData[0] & 255) | ((manufacturerData[1] & 255) << 8))}, 1));
                    String str6 = (String) observeAsState7.getValue();
                    List list = (List) observeAsState8.getValue();
                    String str7 = (String) observeAsState9.getValue();

                    // Callbacks are remembered and only recreated when the activity changes
                    pzc$a$a empty = pzc.a.a;
                    Object remembered = composer.p();
                    if (remembered == empty) {
                        remembered = new RingConnectNoOp();
                        composer.G(remembered);
                    }
                    zah noOpAction = (zah) remembered;
                    remembered = composer.p();
                    if (remembered == empty) {
                        remembered = new RingConnectNoOp2();
                        composer.G(remembered);
                    }
                    zah noOpAction2 = (zah) remembered;
                    boolean activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingConnectCallback(ringConnectActivity);
                        composer.G(remembered);
                    }
                    bbh connectCallback = (bbh) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new CalendarActionHandler(ringConnectActivity, 1);
                        composer.G(remembered);
                    }
                    bbh calendarActionHandler = (bbh) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingConnectCallback2(ringConnectActivity);
                        composer.G(remembered);
                    }
                    bbh connectCallback2 = (bbh) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingStatusSetter(ringConnectActivity);
                        composer.G(remembered);
                    }
                    bbh statusSetter = (bbh) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new ResetStateAction3(ringConnectActivity, 1);
                        composer.G(remembered);
                    }
                    zah resetStateAction = (zah) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new ConnectByNameTask(ringConnectActivity, null);
                        composer.G(remembered);
                    }
                    bbh connectByNameTask = (bbh) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new ScanDevicesTask(ringConnectActivity, null);
                        composer.G(remembered);
                    }
                    bbh scanDevicesTask = (bbh) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new ClearDownloadCacheTask(ringConnectActivity, null);
                        composer.G(remembered);
                    }
                    bbh clearDownloadCacheTask = (bbh) remembered;
                    remembered = composer.p();
                    if (remembered == empty) {
                        remembered = new RingConnectNoOp3();
                        composer.G(remembered);
                    }
                    zah noOpAction3 = (zah) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new RingStatusCallback(ringConnectActivity);
                        composer.G(remembered);
                    }
                    zah statusCallback = (zah) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new OpenHidCommandAction(ringConnectActivity);
                        composer.G(remembered);
                    }
                    zah openHidCommandAction = (zah) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new NavigationAction(ringConnectActivity, 1);
                        composer.G(remembered);
                    }
                    zah navigationAction = (zah) remembered;
                    activityChanged = composer.q(ringConnectActivity);
                    remembered = composer.p();
                    if (activityChanged || remembered == empty) {
                        remembered = new NavigationAction2(ringConnectActivity, 1);
                        composer.G(remembered);
                    }
                    zah navigationAction2 = (zah) remembered;
                    RingScreenKt.renderRingScreen(ringViewModel, z, name2, batteryStatus, str2, str3, str4, booleanValue, str5, ready, obj, id, valueOf, format, str6, list, str7, noOpAction, noOpAction2, connectCallback, calendarActionHandler, connectCallback2, statusSetter, resetStateAction, connectByNameTask, scanDevicesTask, clearDownloadCacheTask, noOpAction3, statusCallback, openHidCommandAction, navigationAction, navigationAction2, composer, 8);
                } else {
                    composer.f();
                }
                return jvx.a;
            }
            default: {
                String str = (String) target;
                pzc composer = (pzc) o;
                ((Integer) o1).getClass();
                TextContent.render(str, composer, pmq.b(1));
                return jvx.a;
            }
        }
    }
}
