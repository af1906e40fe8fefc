package unnamed;

import androidx.compose.ui.node.LayoutNode$a;

import com.prirelia.ring.sdk.ScanDevice;

import java.util.List;

public final class DeviceStatusContent implements ComposeFunction4 {

    public final SettingsRingIntroViewModel viewModel;
    public final String defaultDeviceName;
    public final Integer signalStrength;
    public final boolean isConnecting;
    public final CoroutineScope3 scope;
    public final SingleParamCallback onRetry;
    public final ThunkCallback onConnect;
    public final ThunkCallback onDisconnect;
    public final List items;
    public final ThunkCallback onDetailClick;

    public DeviceStatusContent(SettingsRingIntroViewModel viewModel, String defaultDeviceName,
                               Integer signalStrength, boolean isConnecting,
                               CoroutineScope3 scope, SingleParamCallback onRetry,
                               ThunkCallback onConnect, ThunkCallback onDisconnect,
                               List items, ThunkCallback onDetailClick) {
        this.viewModel = viewModel;
        this.defaultDeviceName = defaultDeviceName;
        this.signalStrength = signalStrength;
        this.isConnecting = isConnecting;
        this.scope = scope;
        this.onRetry = onRetry;
        this.onConnect = onConnect;
        this.onDisconnect = onDisconnect;
        this.items = items;
        this.onDetailClick = onDetailClick;
    }

    @Override // unnamed.ComposeFunction4
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        final ConnectionState connectionState = (ConnectionState) p1;
        final Composer composer = (Composer) p2;
        final int changed = (Integer) p3;
        final SettingsRingIntroViewModel viewModel = this.viewModel;
        final List items = this.items;
        final CoroutineScope3 scope = this.scope;
        final SingleParamCallback onRetry = this.onRetry;
        final ThunkCallback onConnect = this.onConnect;
        Object EMPTY = Composer.a.a;
        switch (connectionState.ordinal()) {
            case 0:
            case 2:
            case 3:
            case 4:
                composer.z(1713620087);
                com.prirelia.ring.sdk.ScanDevice connectedDevice = (com.prirelia.ring.sdk.ScanDevice) viewModel.deviceFlow.getValue();
                String deviceName = this.defaultDeviceName;
                String name = connectedDevice == null ? deviceName : connectedDevice.getName();
                if (name != null) {
                    if (StringExtensions.isBlank(name)) {
                        name = null;
                    }
                    if (name != null) {
                        deviceName = name;
                    }
                }
                boolean busyFlag = (Boolean) viewModel.busyFlag.getValue();
                RingConnectionFailure failure = (RingConnectionFailure) viewModel.errorFlow.getValue();
                boolean visible = (Boolean) viewModel.errorVisible.getValue();
                Integer signalStrength = this.signalStrength;
                boolean isConnecting = this.isConnecting;
                boolean cached = composer.q(scope) | composer.q(viewModel) | composer.y(onRetry) | composer.y(onConnect);
                Object retryAction = composer.p();
                if (cached || retryAction == EMPTY) {
                    retryAction = new RetryAction(scope, onConnect, onRetry, viewModel);
                    composer.G(retryAction);
                }
                ThunkCallback onRetry2 = (ThunkCallback) retryAction;
                boolean cached2 = composer.q(viewModel);
                Object revealMultiple = composer.p();
                if (cached2 || revealMultiple == EMPTY) {
                    Object revealMultipleDevicesFunction = new RevealMultipleDevicesFunction(0, viewModel, SettingsRingIntroViewModel.class, "onShowMultipleDevices", "onShowMultipleDevices()V", 0);
                    composer.G(revealMultipleDevicesFunction);
                    revealMultiple = revealMultipleDevicesFunction;
                }
                ThunkCallback onRetry3 = (ThunkCallback) ((FunctionAdapter3) revealMultiple);
                boolean cached3 = composer.q(viewModel);
                Object toggleDetail = composer.p();
                if (cached3 || toggleDetail == EMPTY) {
                    Object toggleCodeRevealFunction = new ToggleCodeRevealFunction(0, viewModel, SettingsRingIntroViewModel.class, "toggleConnectionFailureDetail", "toggleConnectionFailureDetail()V", 0);
                    composer.G(toggleCodeRevealFunction);
                    toggleDetail = toggleCodeRevealFunction;
                }
                ThunkCallback onRetry4 = (ThunkCallback) ((FunctionAdapter3) toggleDetail);
                final ConnectionState connectionState2 = connectionState;
                final Integer num = signalStrength;
                final boolean showFailureCard = isConnecting;
                final boolean z = busyFlag;
                final RingConnectionFailure ringConnectionFailure = failure;
                final boolean z2 = visible;
                final ThunkCallback onDisconnect = this.onDisconnect;
                final int changed2 = changed >> 3;
                RingSettingsScreensKt.DeviceConnectionStatus(connectionState2, deviceName, num, showFailureCard, z, ringConnectionFailure, z2, onRetry2, onDisconnect, onRetry3, onRetry4, composer, changed2 & 14);
                composer.g();
                break;
            case 1:
                composer.z(1715137847);
                Modifier.Companion modifierCompanion = Modifier.Companion.a;
                Arrangements.ArrangementTop arrangementTop = Arrangements.top;
                Alignment.Horizontal horizontalAlignment = AlignmentDefaults.Values.horizontal;
                MeasurePolicy columnMeasurePolicy = CachedAlignment.columnMeasurePolicy(arrangementTop, horizontalAlignment, composer, 48);
                int currentCompositeKeyHash = Long.hashCode(composer.s());
                CompositionLocalMap currentCompositionLocalMap = composer.t();
                Modifier materialized = ComposeLayout2.materializeModifier(composer, modifierCompanion);
                ComposeUiNode.g0.getClass();
                LayoutNode$a composeUiNodeCompanion = ComposeUiNode.a.b_3;
                if (composer.C() != null) {
                    composer.v();
                    if (composer.A()) {
                        composer.I(composeUiNodeCompanion);
                    } else {
                        composer.c();
                    }
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.f_3, columnMeasurePolicy);
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.e_3, currentCompositionLocalMap);
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.g, currentCompositeKeyHash);
                    BooleanFlagFactory.update(composer, ComposeUiNode.a.h);
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.d_3, materialized);
                    AuthLoginUtils.spacer(0.0f, composer, 0, 1);
                    boolean cached4 = composer.q(viewModel) | composer.y(onConnect);
                    Object action = composer.p();
                    if (cached4 || action == EMPTY) {
                        action = new ConnectClickAction(viewModel, onConnect);
                        composer.G(action);
                    }
                    ThunkCallback connectAction = (ThunkCallback) action;
                    boolean cached5 = composer.q(scope) | composer.q(viewModel) | composer.y(onRetry);
                    Object selectAction = composer.p();
                    if (cached5 || selectAction == EMPTY) {
                        selectAction = new SelectDeviceAction(scope, onRetry, viewModel);
                        composer.G(selectAction);
                    }
                    RingSettingsScreensKt.DeviceList(0, composer, connectAction, (SingleParamCallback) selectAction, items);
                    composer.u();
                    composer.g();
                    break;
                } else {
                    ApplierErrors.invalidApplier();
                    throw null;
                }
            case 5:
                composer.z(1716016015);
                Modifier modifier2 = androidx.compose.foundation.layout.b.g(Modifier.Companion.a, 1.0f);
                Arrangements.ArrangementTop arrangementTop2 = Arrangements.top;
                Alignment.Horizontal horizontalAlignment2 = AlignmentDefaults.Values.horizontal;
                MeasurePolicy columnMeasurePolicy2 = CachedAlignment.columnMeasurePolicy(arrangementTop2, horizontalAlignment2, composer, 48);
                int currentCompositeKeyHash3 = Long.hashCode(composer.s());
                CompositionLocalMap currentCompositionLocalMap3 = composer.t();
                Modifier materialized2 = ComposeLayout2.materializeModifier(composer, modifier2);
                ComposeUiNode.g0.getClass();
                LayoutNode$a composeUiNodeCompanion2 = ComposeUiNode.a.b_3;
                if (composer.C() != null) {
                    composer.v();
                    if (composer.A()) {
                        composer.I(composeUiNodeCompanion2);
                    } else {
                        composer.c();
                    }
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.f_3, columnMeasurePolicy2);
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.e_3, currentCompositionLocalMap3);
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.g, currentCompositeKeyHash3);
                    BooleanFlagFactory.update(composer, ComposeUiNode.a.h);
                    BooleanFlagFactory.set(composer, ComposeUiNode.a.d_3, materialized2);
                    AuthLoginUtils.spacer(0.0f, composer, 0, 1);
                    boolean cached6 = composer.q(viewModel) | composer.y(this.onDetailClick);
                    Object action2 = composer.p();
                    if (cached6 || action2 == EMPTY) {
                        action2 = new TutorialPagerAction(viewModel, this.onDetailClick);
                        composer.G(action2);
                    }
                    RingSettingsScreensKt.TutorialPager((ThunkCallback) action2, composer, 0);
                    composer.u();
                    composer.g();
                    break;
                } else {
                    ApplierErrors.invalidApplier();
                    throw null;
                }
            default:
                throw Errors2.noWhenBranchMatched(-221823142, composer);
        }
        return UnitValue.UNIT;
    }
}
