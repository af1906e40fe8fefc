/*
 * Compose content for the ring-intro settings screen that picks what to show from a
 * ConnectionState ordinal. Four of the states render a connection status card. This card takes the
 * device name from the view model, falling back to a default, along with busy and error state read
 * from view-model flows. One state lays out a column holding a spacer and a device list. Another
 * lays out a full-width column holding a spacer and a tutorial pager. Each click callback is
 * remembered in the composer's slot table and rebuilt only when the values it captures change. The
 * order of the rememberedValue calls must therefore stay the same on every recomposition.
 */
package unnamed;


import com.prirelia.ring.sdk.ScanDevice;

import java.util.List;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.ColumnKt;
import kotlin.Function;
import kotlin.jvm.functions.Function4;

/**
 * All captured values are fixed at construction. Only the connection state, the composer and the
 * change flags arrive per call.
 */
public final class DeviceStatusContent implements Function4 {

    public final SettingsRingIntroViewModel viewModel;
    public final String defaultDeviceName;
    public final Integer signalStrength;
    public final boolean isConnecting;
    public final CoroutineScope scope;
    /**
     * One-argument callback captured by the retry and device-select actions.
     */
    public final Function1 onRetry;
    public final Function0 onConnect;
    public final Function0 onDisconnect;
    /**
     * Entries handed to the device list.
     */
    public final List items;
    public final Function0 onDetailClick;

    public DeviceStatusContent(SettingsRingIntroViewModel viewModel, String defaultDeviceName,
                               Integer signalStrength, boolean isConnecting,
                               CoroutineScope scope, Function1 onRetry,
                               Function0 onConnect, Function0 onDisconnect,
                               List items, Function0 onDetailClick) {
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

    /**
     * The first argument is not read. The fourth argument holds Compose's change bit flags for the
     * parameters.
     */
    @Override // unnamed.ComposeFunction4
    public Object invoke(Object p0, Object p1, Object p2, Object p3) {
        final ConnectionState connectionState = (ConnectionState) p1;
        final Composer composer = (Composer) p2;
        final int changed = (Integer) p3;
        final SettingsRingIntroViewModel viewModel = this.viewModel;
        final List items = this.items;
        final CoroutineScope scope = this.scope;
        final Function1 onRetry = this.onRetry;
        final Function0 onConnect = this.onConnect;
        Object EMPTY = Composer.Companion.getEmpty();
        // Ordinals 0, 2, 3 and 4 share the status card, 1 shows the device list, and 5 shows the
        // tutorial. Any other ordinal throws.
        switch (connectionState.ordinal()) {
            case 0:
            case 2:
            case 3:
            case 4:
                // Each branch opens its own replace group with a distinct key, so switching states
                // swaps the whole group instead of reusing slots from another branch.
                composer.startReplaceGroup(1713620087);
                com.prirelia.ring.sdk.ScanDevice connectedDevice = (com.prirelia.ring.sdk.ScanDevice) viewModel.deviceFlow.getValue();
                String deviceName = this.defaultDeviceName;
                // If no device is present, or its name is null or blank, defaultDeviceName is
                // used. For example, a device named "  " is shown under the default name.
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
                // Bitwise OR is used instead of logical OR so every changed check runs and records
                // its slot, even when an earlier check is already true.
                boolean cached = composer.changedInstance(scope) | composer.changedInstance(viewModel) | composer.changed(onRetry) | composer.changed(onConnect);
                Object retryAction = composer.rememberedValue();
                // The callback is rebuilt when a captured input changed or when the slot is still
                // empty on first composition.
                if (cached || retryAction == EMPTY) {
                    retryAction = new RetryAction(scope, onConnect, onRetry, viewModel);
                    composer.updateRememberedValue(retryAction);
                }
                Function0 onRetry2 = (Function0) retryAction;
                boolean cached2 = composer.changedInstance(viewModel);
                Object revealMultiple = composer.rememberedValue();
                if (cached2 || revealMultiple == EMPTY) {
                    // Callback bound to viewModel, built with the name onShowMultipleDevices. It
                    // is remembered per viewModel instance.
                    Object revealMultipleDevicesFunction = new RevealMultipleDevicesFunction(0, viewModel, SettingsRingIntroViewModel.class, "onShowMultipleDevices", "onShowMultipleDevices()V", 0);
                    composer.updateRememberedValue(revealMultipleDevicesFunction);
                    revealMultiple = revealMultipleDevicesFunction;
                }
                Function0 onRetry3 = (Function0) ((Function) revealMultiple);
                boolean cached3 = composer.changedInstance(viewModel);
                Object toggleDetail = composer.rememberedValue();
                if (cached3 || toggleDetail == EMPTY) {
                    Object toggleCodeRevealFunction = new ToggleCodeRevealFunction(0, viewModel, SettingsRingIntroViewModel.class, "toggleConnectionFailureDetail", "toggleConnectionFailureDetail()V", 0);
                    composer.updateRememberedValue(toggleCodeRevealFunction);
                    toggleDetail = toggleCodeRevealFunction;
                }
                Function0 onRetry4 = (Function0) ((Function) toggleDetail);
                final ConnectionState connectionState2 = connectionState;
                final Integer num = signalStrength;
                final boolean showFailureCard = isConnecting;
                final boolean z = busyFlag;
                final RingConnectionFailure ringConnectionFailure = failure;
                final boolean z2 = visible;
                final Function0 onDisconnect = this.onDisconnect;
                // Shifting by 3 drops the bits for the first parameter, and masking with 14 keeps
                // the next parameter's flags as the callee's first-parameter bits.
                final int changed2 = changed >> 3;
                RingSettingsScreensKt.DeviceConnectionStatus(connectionState2, deviceName, num, showFailureCard, z, ringConnectionFailure, z2, onRetry2, onDisconnect, onRetry3, onRetry4, composer, changed2 & 14);
                composer.endReplaceGroup();
                break;
            // Builds a column layout node by hand: it creates or reuses the node, then sets the
            // measure policy, composition locals, key hash and modifier, in that order.
            case 1:
                composer.startReplaceGroup(1715137847);
                Modifier.Companion modifierCompanion = Modifier.Companion;
                Arrangement.ArrangementTop arrangementTop = Arrangement.INSTANCE.getTop();
                Alignment.Horizontal horizontalAlignment = Alignment.Values.horizontal;
                MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(arrangementTop, horizontalAlignment, composer, 48);
                int currentCompositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
                ComposeUiNode.Companion.getClass();
                Function0 composeUiNodeCompanion = ComposeUiNode.Companion.getConstructor();
                // A missing applier goes to ApplierErrors.invalidApplier, and the branch does not
                // render.
                if (composer.getApplier() != null) {
                    composer.startReusableNode();
                    // A new node is created only while inserting. On recomposition, the existing
                    // node is reused.
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNodeCompanion);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), currentCompositeKeyHash);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized);
                    AuthLoginUtils.spacer(0.0f, composer, 0, 1);
                    // The connect action captures viewModel and onConnect, so it is rebuilt when
                    // either one changes.
                    boolean cached4 = composer.changedInstance(viewModel) | composer.changed(onConnect);
                    Object action = composer.rememberedValue();
                    if (cached4 || action == EMPTY) {
                        action = new ConnectClickAction(viewModel, onConnect);
                        composer.updateRememberedValue(action);
                    }
                    Function0 connectAction = (Function0) action;
                    boolean cached5 = composer.changedInstance(scope) | composer.changedInstance(viewModel) | composer.changed(onRetry);
                    Object selectAction = composer.rememberedValue();
                    if (cached5 || selectAction == EMPTY) {
                        selectAction = new SelectDeviceAction(scope, onRetry, viewModel);
                        composer.updateRememberedValue(selectAction);
                    }
                    // The node must be closed before its replace group. endNode pairs with
                    // startReusableNode.
                    RingSettingsScreensKt.DeviceList(0, composer, connectAction, (Function1) selectAction, items);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                } else {
                    ApplierErrors.invalidApplier();
                    throw null;
                }
            // Same column setup as case 1, but the column fills the full width and holds the
            // tutorial pager.
            case 5:
                composer.startReplaceGroup(1716016015);
                Modifier modifier2 = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                Arrangement.ArrangementTop arrangementTop2 = Arrangement.INSTANCE.getTop();
                Alignment.Horizontal horizontalAlignment2 = Alignment.Values.horizontal;
                MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(arrangementTop2, horizontalAlignment2, composer, 48);
                int currentCompositeKeyHash3 = Long.hashCode(composer.getCompositeKeyHashCode());
                androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifier2);
                ComposeUiNode.Companion.getClass();
                Function0 composeUiNodeCompanion2 = ComposeUiNode.Companion.getConstructor();
                if (composer.getApplier() != null) {
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(composeUiNodeCompanion2);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetMeasurePolicy(), columnMeasurePolicy2);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), currentCompositionLocalMap3);
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetCompositeKeyHash(), currentCompositeKeyHash3);
                    NodeUpdater.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    NodeUpdater.set(composer, ComposeUiNode.Companion.getSetModifier(), materialized2);
                    AuthLoginUtils.spacer(0.0f, composer, 0, 1);
                    // The pager action captures onDetailClick, so a new lambda passed in rebuilds
                    // it.
                    boolean cached6 = composer.changedInstance(viewModel) | composer.changed(this.onDetailClick);
                    Object action2 = composer.rememberedValue();
                    if (cached6 || action2 == EMPTY) {
                        action2 = new TutorialPagerAction(viewModel, this.onDetailClick);
                        composer.updateRememberedValue(action2);
                    }
                    RingSettingsScreensKt.TutorialPager((Function0) action2, composer, 0);
                    composer.endNode();
                    composer.endReplaceGroup();
                    break;
                } else {
                    ApplierErrors.invalidApplier();
                    throw null;
                }
            default:
                throw Errors2.noWhenBranchMatched(-221823142, composer);
        }
        return Unit.INSTANCE;
    }
}
