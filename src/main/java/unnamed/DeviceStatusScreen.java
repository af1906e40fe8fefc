/*
 * Builds the Jetpack Compose UI for one card device's status and settings screen.
 * DeviceScreenContent turns its flat parameter list into derived flags (hasError, connected,
 * actionsEnabled) and picks the selected device from the built device sections. It registers a
 * device picker page with the action sheet target under the key "card_device_page", then emits a
 * header, an image, a connection status area and six settings sections whose content lambdas
 * receive those derived values. UpdateStatusSection turns an UpdateInfo into an ordered list of
 * status items and renders each one through StatusText or UpdateStepRow, and batteryText formats
 * the battery label used in the status rows. Every composable opens a restart group, may skip when
 * all its inputs report unchanged, and registers a lambda that re-invokes it with the same
 * arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.lorleto.prirelia.common.ui.settings.devices.DeviceScreensKt;
import com.lorleto.prirelia.common.ui.settings.devices.DeviceSettingsKt;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.draw.ClipKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/**
 * Holds only static composables and one string helper with no instance state. Each value a
 * function needs arrives as a parameter, is read from a composition local, or is remembered in the
 * composer's slot table at the call site.
 */
public final class DeviceStatusScreen {
	/**
	 * Renders the whole device screen from about forty-five inputs and emits UI rather than
	 * returning a value. Compose calls it with composer and changed last, where changed carries
	 * the caller's knowledge about which arguments are unchanged. Interactions are reported only
	 * through the Function callbacks. The enum parameters connectionState, cardPhase and
	 * deviceBatteryState have ordinal() called on them directly, so they must not be null, and
	 * boundBook must be non-null whenever deviceName is null.
	 */
	public static final void DeviceScreenContent(ConnectionState5 connectionState, String errorMessage, CardBatteryState cardBattery, String detailText, CardIdentity cardIdentity, CardPhase cardPhase, boolean dimmed, boolean switchChecked,
			String labelText, boolean updateToggle, boolean checkingUpdate, UpdateCheckState updateCheckState, String latestVersion, String releaseNotes, UpdateNotice updateNotice, String noticeText, BatteryState batteryState, BatteryLevel batteryLevel,
			BatteryState deviceBatteryState, float updateProgress, boolean busy, boolean updateOptionEnabled, CardBoundBook boundBook, Map deviceStates, String deviceName, List devices, String identityText, Function0 onNameClick,
			boolean nameEditable, Function1 onDeviceSelected, Function0 onCheckUpdate, Function0 onAddDevice, Function0 onBack, Function0 onConnect, Function0 onRetry, Function0 onPhaseClick, Function1 onSwitchChanged, Function0 onStartUpdate,
			Function0 onViewNotes, Function0 onLabelClick, Function0 onUnbind, Function0 onReset, Function0 onRemove, boolean locked, Function0 onOpenSettings, Composer composer, int changed) {
		// The group key identifies this function's slots in the composition. The matching
		// endRestartGroup near the end must run on every path, or the composer's group stack goes
		// out of balance.
		Composer composerImpl = composer.startRestartGroup(268804039);
		// Change flags of the parameters, two bits each
		int changed0 = changed | (composerImpl.changed(connectionState.ordinal()) ? 4 : 2) | (composerImpl.changed(errorMessage) ? 32 : 16)
				| (composerImpl.changed(cardBattery) ? 256 : 128) | (composerImpl.changed(detailText) ? 2048 : 1024)
				| (composerImpl.changed(cardIdentity) ? 16384 : 8192) | (composerImpl.changed(cardPhase.ordinal()) ? 131072 : 65536)
				| (composerImpl.changed(dimmed) ? 1048576 : 524288) | (composerImpl.changed(switchChecked) ? 8388608 : 4194304)
				| (composerImpl.changed(labelText) ? 67108864 : 33554432) | (composerImpl.changed(updateToggle) ? 536870912 : 268435456);
		// Nullable enums are reduced to their ordinal, or -1 for null, before comparing. This lets
		// a change between null and a constant register as a change without dereferencing null.
		int changed1 = (composerImpl.changed(checkingUpdate) ? 4 : 2) | (composerImpl.changed(updateCheckState == null ? -1 : updateCheckState.ordinal()) ? 32 : 16)
				| (composerImpl.changed(latestVersion) ? 256 : 128) | (composerImpl.changed(releaseNotes) ? 2048 : 1024)
				| (composerImpl.changed(updateNotice) ? 16384 : 8192) | (composerImpl.changed(noticeText) ? 131072 : 65536)
				| (composerImpl.changed(batteryState == null ? -1 : batteryState.ordinal()) ? 1048576 : 524288)
				| (composerImpl.changed(batteryLevel == null ? -1 : batteryLevel.ordinal()) ? 8388608 : 4194304)
				| (composerImpl.changed(deviceBatteryState.ordinal()) ? 67108864 : 33554432)
				| (composerImpl.changed(updateProgress) ? 536870912 : 268435456);
		// changedInstance compares by reference, so a new List, Map or lambda instance with equal
		// content still counts as changed. The constant 0x200 sits on bit 9, which the skip mask
		// below does not test, so it never affects skipping.
		int changed2 = 0x200 | (composerImpl.changed(busy) ? 4 : 2) | (composerImpl.changed(updateOptionEnabled) ? 32 : 16)
				| (composerImpl.changedInstance(boundBook) ? 256 : 128) | (composerImpl.changedInstance(deviceStates) ? 2048 : 1024)
				| (composerImpl.changed(deviceName) ? 16384 : 8192) | (composerImpl.changedInstance(devices) ? 131072 : 65536)
				| (composerImpl.changed(identityText) ? 1048576 : 524288) | (composerImpl.changedInstance(onNameClick) ? 8388608 : 4194304)
				| (composerImpl.changed(nameEditable) ? 67108864 : 33554432) | (composerImpl.changedInstance(onDeviceSelected) ? 536870912 : 268435456);
		// Holds only callback slots, so any caller that creates new lambda instances on every
		// composition keeps this function from skipping.
		int changed3 = (composerImpl.changedInstance(onCheckUpdate) ? 4 : 2) | (composerImpl.changedInstance(onAddDevice) ? 32 : 16)
				| (composerImpl.changedInstance(onBack) ? 256 : 128) | (composerImpl.changedInstance(onConnect) ? 2048 : 1024)
				| (composerImpl.changedInstance(onRetry) ? 16384 : 8192) | (composerImpl.changedInstance(onPhaseClick) ? 131072 : 65536)
				| (composerImpl.changedInstance(onSwitchChanged) ? 1048576 : 524288) | (composerImpl.changedInstance(onStartUpdate) ? 8388608 : 4194304)
				| (composerImpl.changedInstance(onViewNotes) ? 67108864 : 33554432) | (composerImpl.changedInstance(onLabelClick) ? 536870912 : 268435456);
		// Only five parameters remain, so this word uses just the low five slots, which matches
		// the shorter mask 0x2493 in the skip test.
		int changed4 = (composerImpl.changedInstance(onUnbind) ? 4 : 2) | (composerImpl.changedInstance(onReset) ? 32 : 16) | (composerImpl.changedInstance(onRemove) ? 256 : 128)
				| (composerImpl.changed(locked) ? 2048 : 1024) | (composerImpl.changedInstance(onOpenSettings) ? 16384 : 8192);
		// Each slot reports 2 (the low of its two values) when unchanged, so a word in which every
		// parameter is unchanged and bit 0 is clear masks to exactly 0x12492492, which is
		// 306783378. Any single changed slot, for example errorMessage giving 32 instead of 16,
		// makes the comparison differ and forces the body to run. Bit 0 of changed0 is passed as
		// the force flag.
		if (composerImpl.shouldExecute((changed0 & 0x12492493) != 306783378 || (changed1 & 0x12492493) != 306783378 || (changed2 & 0x12492493) != 306783378
				|| (changed3 & 0x12492493) != 306783378 || (changed4 & 0x2493) != 9362, changed0 & 1)) {
			// The Context is only needed to reach the DeviceStore instance whose statusFlow is
			// collected.
			Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			// collectAsState starts with null and recomposes this function whenever statusFlow
			// emits. The resulting state object is later handed to the update section lambda.
			MutableState settingsState = SnapshotStateKt.collectAsState(DeviceStore.Companion.getInstance(context).statusFlow, null, composerImpl, 0, 1);
			// Mask 0x70 isolates errorMessage's slot (bits 4 to 6), and a value of 32 means the
			// composer saw a new message.
			boolean errorChanged = (changed0 & 0x70) == 32;
			Object errorVisibleValue = composerImpl.rememberedValue();
			Object empty = Composer.Companion.getEmpty();
			// The error text is hidden again whenever the message changes
			if (errorChanged || errorVisibleValue == empty) {
				errorVisibleValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(errorVisibleValue);
			}
			State errorVisible = (MutableState) errorVisibleValue;
			// The picker flag is remembered once with no key, so it survives recompositions and
			// parameter changes. The title click handler and the action sheet page both capture
			// this same MutableState.
			Object pickerValue = composerImpl.rememberedValue();
			if (pickerValue == empty) {
				pickerValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
				composerImpl.updateRememberedValue(pickerValue);
			}
			MutableState pickerVisible = (MutableState) pickerValue;
			// actionsEnabled goes false while busy or while BatteryStates.isBlocking reports the
			// device battery state as blocking. It is forwarded to the name, update and device
			// management sections.
			boolean actionsEnabled = !busy && !BatteryStates.isBlocking(deviceBatteryState);
			float contentAlpha = dimmed ? 0.4F : 1.0F;
			boolean hasError;
			// hasError is true when there is a non-blank message or the state is Failed. For
			// example, Failed with a null message gives true, while Connected with the message "
			// " gives false because isBlank treats whitespace as empty.
			if ((errorMessage == null || StringsKt.isBlank(errorMessage)) && connectionState != ConnectionState5.Failed) {
				hasError = false;
			} else {
				hasError = true;
			}
			boolean connected;
			// connected requires all three conditions, so a Connected state with a visible error
			// or a locked screen is still treated as not connected everywhere below.
			if (connectionState == ConnectionState5.Connected && !hasError && !locked) {
				connected = true;
			} else {
				connected = false;
			}
			Integer batteryPercent;
			// Battery percent reaches the update logic only while connected. A stale level is
			// therefore never used for update decisions after a disconnect.
			if (connected && cardBattery != null) {
				batteryPercent = cardBattery.level;
			} else {
				batteryPercent = null;
			}
			// The derived UpdateInfo is passed to the update section lambda, and
			// UpdateStatusSection later reads its checkStatus, lowBattery, steps, result and
			// progress.
			UpdateInfo updateInfo = UpdateInfoFactory.create(checkingUpdate, updateCheckState, batteryPercent, deviceBatteryState, updateProgress, updateNotice, batteryState);
			// The two flags are either both false (connected) or both true (any other state).
			// primary chooses the clickable status branch below, and secondary shows the retry
			// text.
			ActionState actionState = connected ? new ActionState(false, false) : new ActionState(true, true);
			String boundName;
			// An explicit deviceName wins. Otherwise the name of the bound device on boundBook is
			// used, and null remains when there is none.
			if (deviceName == null) {
				BookDevice boundDevice = boundBook.getBoundDevice();
				if (boundDevice != null) {
					boundName = boundDevice.name;
				} else {
					boundName = null;
				}
			} else {
				boundName = deviceName;
			}
			DeviceType deviceType = DeviceType.CARD;
			// Without a name no key is built, so buildDeviceSections receives null for it.
			DeviceKey deviceKey = boundName != null ? new DeviceKey(deviceType, boundName) : null;
			// Shifting changed2 right by 15 moves the devices slot (bits 16 and 17) down to bits 1
			// and 2, the first parameter slot of rememberDeviceList. For example, the changed
			// value 131072 becomes 4.
			DeviceSections sections = DeviceScreensKt.buildDeviceSections(DeviceScreensKt.rememberDeviceList(devices,
					composerImpl, changed2 >> 15 & 0xe), boundBook, deviceStates, deviceKey);
			// Searches the first and then the second section list in order and stops at the first
			// entry whose selected flag is true. When none is selected, candidate ends as null and
			// the title falls back to a string resource.
			Iterator iterator = CollectionsKt.plus(sections.first, sections.second).iterator();
			Object candidate;
			do {
				if (!iterator.hasNext()) {
					candidate = null;
					break;
				}
				candidate = iterator.next();
			} while (!((DeviceEntry) candidate).selected);
			DeviceEntry selectedEntry = (DeviceEntry) candidate;
			String selectedName;
			if (selectedEntry != null) {
				selectedName = selectedEntry.name;
			} else {
				selectedName = null;
			}
			((ActionSheetTarget) composerImpl.consume(ActionSheetKt.getLocalActionSheetTarget())).getPages()
					.put("card_device_page", ComposableLambdaKt.rememberComposableLambda(-214417219, true, new q8b(sections, onDeviceSelected, onAddDevice, pickerVisible), composerImpl, 0));
			Modifier.Companion modifier = Modifier.Companion;
			Modifier fillModifier = androidx.compose.foundation.layout.b.f(modifier);
			// The colored background and full-size modifier are combined through b03.c, then
			// statusBarsPadding keeps the column below the system status bar.
			Modifier rootModifier = WindowInsetsPadding_androidKt.statusBarsPadding(b03.c(ColorResources_androidKt.colorResource(2131099768, composerImpl, 0), fillModifier));
			Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
			Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
			// Node creation below repeats one pattern: compute the measure policy, the composite
			// key hash, the current locals and the materialized modifier, then create a node on
			// first insertion or reuse the existing one. Each startReusableNode is closed by an
			// endNode in reverse order.
			MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0);
			int rootHash = Long.hashCode(ayc.a(composerImpl));
			CompositionLocalMap rootLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier rootMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rootModifier);
			Function0 rootFactory = ComposeUiNode.Companion.b();
			// A null applier means the function is being composed outside a UI tree.
			// invalidApplier throws, so the throw null after it only satisfies the compiler.
			if (composerImpl.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(rootFactory);
			} else {
				composerImpl.useNode();
			}
			mj1.a(composerImpl, g02.a(composerImpl, rootPolicy, composerImpl, rootLocals, rootHash), composerImpl, composerImpl, rootMaterialized);
			// Header row uses space-between arrangement with 16 horizontal and 10 vertical
			// padding, so its three children sit at the left edge, the center and the right edge.
			Modifier headerModifier = ComposeUnits.padding(androidx.compose.foundation.layout.b.h(modifier), 16.0F, 10.0F);
			Arrangement.g spaceBetween = Arrangement.f;
			Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
			MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(spaceBetween, centerVertically, composerImpl, 54);
			int headerHash = Long.hashCode(ayc.a(composerImpl));
			CompositionLocalMap headerLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier headerMaterialized = ComposedModifierKt.materializeModifier(composerImpl, headerModifier);
			Function0 headerFactory = ComposeUiNode.Companion.b();
			if (composerImpl.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(headerFactory);
			} else {
				composerImpl.useNode();
			}
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d(), headerPolicy);
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.f(), headerLocals);
			mj1.a(composerImpl, headerHash, composerImpl, composerImpl, headerMaterialized);
			// The back button occupies a fixed 48-wide slot and invokes onBack through the f9b
			// wrapper.
			x53.f(ComposeUnits.width(modifier, 48.0F), false, null,
					ComposableLambdaKt.rememberComposableLambda(1236671595, true, new f9b(onBack, 0), composerImpl, 0), composerImpl, 3078, 6);
			Modifier titleShape = ClipKt.clip(modifier, itr.e());
			// The click handler is remembered once because pickerVisible, which it captures, is
			// itself remembered once and never replaced.
			Object titleClick = composerImpl.rememberedValue();
			if (titleClick == empty) {
				titleClick = new g9b(pickerVisible, 0);
				composerImpl.updateRememberedValue(titleClick);
			}
			// Clipping comes before clickable so the click ripple follows the clipped title shape.
			Modifier titleModifier = ComposeUnits.padding(ComposeUnits.clickable(titleShape, false, null, null, (Function0) titleClick, 15), 8.0F, 0.0F, 2);
			Alignment center = Alignment.Companion.getCenter();
			MeasurePolicy titleBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
			int titleBoxHash = Long.hashCode(ayc.a(composerImpl));
			CompositionLocalMap titleBoxLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier titleBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, titleModifier);
			Function0 titleBoxFactory = ComposeUiNode.Companion.b();
			if (composerImpl.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(titleBoxFactory);
			} else {
				composerImpl.useNode();
			}
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d(), titleBoxPolicy);
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.f(), titleBoxLocals);
			mj1.a(composerImpl, titleBoxHash, composerImpl, composerImpl, titleBoxMaterialized);
			MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
			int titleRowHash = Long.hashCode(ayc.a(composerImpl));
			CompositionLocalMap titleRowLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
			Function0 titleRowFactory = ComposeUiNode.Companion.b();
			if (composerImpl.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(titleRowFactory);
			} else {
				composerImpl.useNode();
			}
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d(), titleRowPolicy);
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.f(), titleRowLocals);
			mj1.a(composerImpl, titleRowHash, composerImpl, composerImpl, titleRowMaterialized);
			String title;
			// Separate replace-group keys for the two branches stop Compose from reusing one
			// branch's slots for the other when the selection appears or disappears.
			if (selectedName == null) {
				composerImpl.startReplaceGroup(1811938829);
				title = StringResources_androidKt.stringResource(2132018236, composerImpl, 0);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(1811938395);
				composerImpl.endReplaceGroup();
				title = selectedName;
			}
			long titleColor = ColorResources_androidKt.colorResource(2131099920, composerImpl, 0);
			long titleSize = TextUnitKt.getSp(20);
			FontWeight fontWeight = FontWeight.b;
			// Fixed 20 sp size and the title color resource are used, and the weight comes from
			// the FontWeight companion.
			ComposeUnits.text(title, null, titleColor, titleSize, null, ((FontWeight.a) null).c(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
					composerImpl, 199680, 0, 131026);
			Modifier arrowModifier = ComposeUnits.size(modifier, 22.0F);
			// The arrow icon next to the title is 22 units square and carries a content
			// description from a string resource.
			ComposeUnits.icon(orj.a(), StringResources_androidKt.stringResource(2132018264, composerImpl, 0), arrowModifier, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), composerImpl, 384, 0);
			// These two endNode calls close the title row and then the title box.
			composerImpl.endNode();
			composerImpl.endNode();
			// The trailing 48-wide spacer mirrors the 48-wide back button, so space-between
			// arrangement keeps the title box centered on screen.
			SpacerKt.Spacer(ComposeUnits.width(modifier, 48.0F), composerImpl, 0);
			// Closes the header row, and the next node becomes the root column's second child.
			composerImpl.endNode();
			// Content column fills the remaining space, is passed through ghs.d with ghs.b state,
			// respects the navigation bar inset and adds 100 units of bottom padding so the last
			// section clears the screen bottom.
			Modifier scrollModifier = ComposeUnits.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(ghs.d(androidx.compose.foundation.layout.b.f(modifier), ghs.b(composerImpl), false, 14)), 0.0F,
					0.0F, 0.0F, 100.0F, 7);
			MeasurePolicy scrollPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0);
			int scrollHash = Long.hashCode(ayc.a(composerImpl));
			CompositionLocalMap scrollLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier scrollMaterialized = ComposedModifierKt.materializeModifier(composerImpl, scrollModifier);
			Function0 scrollFactory = ComposeUiNode.Companion.b();
			if (composerImpl.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(scrollFactory);
			} else {
				composerImpl.useNode();
			}
			mj1.a(composerImpl, g02.a(composerImpl, scrollPolicy, composerImpl, scrollLocals, scrollHash), composerImpl, composerImpl, scrollMaterialized);
			SpacerKt.Spacer(ComposeUnits.height(modifier, 40.0F), composerImpl, 0);
			// The image box is full width and 240 high, with a 200-unit image centered by the box
			// policy.
			Modifier imageBoxModifier = ComposeUnits.height(androidx.compose.foundation.layout.b.h(modifier), 240.0F);
			MeasurePolicy imageBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false);
			int imageBoxHash = Long.hashCode(ayc.a(composerImpl));
			CompositionLocalMap imageBoxLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier imageBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, imageBoxModifier);
			Function0 imageBoxFactory = ComposeUiNode.Companion.b();
			if (composerImpl.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(imageBoxFactory);
			} else {
				composerImpl.useNode();
			}
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d(), imageBoxPolicy);
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.f(), imageBoxLocals);
			mj1.a(composerImpl, imageBoxHash, composerImpl, composerImpl, imageBoxMaterialized);
			ImageKt.Image(PainterResources_androidKt.painterResource(2131230966, composerImpl, 0), null, ComposeUnits.size(modifier, 200.0F), null, abd.a.b,
					0.0F, null, composerImpl, 25016, 104);
			composerImpl.endNode();
			SpacerKt.Spacer(ComposeUnits.height(modifier, 22.0F), composerImpl, 0);
			// Status area has four cases: Connecting or Scanning shows a progress message,
			// BluetoothOff shows a prompt plus battery row, any other unconnected state shows a
			// clickable status column, and the connected state shows only the battery row.
			ConnectionState5 connecting = ConnectionState5.Connecting;
			ConnectionState5 bluetoothOff = ConnectionState5.BluetoothOff;
			if (connectionState != connecting && connectionState != ConnectionState5.Scanning) {
				if (connectionState == bluetoothOff) {
					composerImpl.startReplaceGroup(1148541624);
					// The Bluetooth-off content is a centered column so the prompt and the battery
					// row stack under each other.
					MeasurePolicy offPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, Alignment.Companion.getCenterHorizontally(), composerImpl, 48);
					int offHash = Long.hashCode(ayc.a(composerImpl));
					CompositionLocalMap offLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier offMaterialized = ComposedModifierKt.materializeModifier(composerImpl, modifier);
					Function0 offFactory = ComposeUiNode.Companion.b();
					if (composerImpl.getApplier() == null) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(offFactory);
					} else {
						composerImpl.useNode();
					}
					mj1.a(composerImpl, g02.a(composerImpl, offPolicy, composerImpl, offLocals, offHash), composerImpl, composerImpl, offMaterialized);
					// The remapped flags move onOpenSettings from bits 13 and 14 to bits 4 and 5,
					// and onConnect from bits 10 and 11 to bits 7 and 8. These match the second
					// and third parameters of ActionPrompt.
					DeviceSettingsKt.ActionPrompt(StringResources_androidKt.stringResource(2132019908, composerImpl, 0), onOpenSettings, onConnect, composerImpl,
							changed4 >> 9 & 0x70 | changed3 >> 3 & 0x380);
					Modifier batteryRowModifier = androidx.compose.foundation.layout.b.h(modifier);
					MeasurePolicy batteryRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 54);
					int batteryRowHash = Long.hashCode(ayc.a(composerImpl));
					CompositionLocalMap batteryRowLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier batteryRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, batteryRowModifier);
					Function0 batteryRowFactory = ComposeUiNode.Companion.b();
					if (composerImpl.getApplier() == null) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(batteryRowFactory);
					} else {
						composerImpl.useNode();
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d(), batteryRowPolicy);
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.f(), batteryRowLocals);
					mj1.a(composerImpl, batteryRowHash, composerImpl, composerImpl, batteryRowMaterialized);
					ConnectionStatusIconKt.ConnectionStatusIcon(connectionState, cardBattery, ComposeUnits.size(modifier, 24.0F), composerImpl,
							changed0 & 0xe | 0x180 | changed0 >> 3 & 0x70, 8);
					SpacerKt.Spacer(ComposeUnits.width(modifier, 8.0F), composerImpl, 0);
					// batteryText yields a loading string, "--", a charging text or a clamped
					// percentage, depending on battery data and the connected flag.
					ComposeUnits.text(batteryText(cardBattery, connected, composerImpl), null, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), TextUnitKt.getSp(16), null, null, null, 0L, null,
							null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
					composerImpl.endNode();
					composerImpl.endNode();
					composerImpl.endReplaceGroup();
				} else if (actionState.primary) {
					composerImpl.startReplaceGroup(1148572642);
					// The status column is clickable only when there is a non-blank message to
					// reveal. A Failed state without a message shows no toggle.
					boolean errorClickable = !(errorMessage == null || StringsKt.isBlank(errorMessage));
					// h9b is rebuilt only when the errorVisible object changes, which happens when
					// errorMessage changes and the flag is recreated above.
					boolean errorStateChanged = composerImpl.changed(errorVisible);
					Object errorToggle = composerImpl.rememberedValue();
					if (errorStateChanged || errorToggle == empty) {
						errorToggle = new h9b(errorVisible, 0);
						composerImpl.updateRememberedValue(errorToggle);
					}
					Modifier statusModifier = ComposeUnits.clickable(modifier, errorClickable, null, null, (Function0) errorToggle, 14);
					MeasurePolicy statusPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0);
					int statusHash = Long.hashCode(ayc.a(composerImpl));
					CompositionLocalMap statusLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier statusMaterialized = ComposedModifierKt.materializeModifier(composerImpl, statusModifier);
					Function0 statusFactory = ComposeUiNode.Companion.b();
					if (composerImpl.getApplier() == null) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(statusFactory);
					} else {
						composerImpl.useNode();
					}
					mj1.a(composerImpl, g02.a(composerImpl, statusPolicy, composerImpl, statusLocals, statusHash), composerImpl, composerImpl, statusMaterialized);
					// The alpha value is 0.4 when dimmed and 1.0 otherwise, and it is applied to
					// the status box contents through yc0.a.
					Modifier statusBoxModifier = yc0.a(modifier, contentAlpha);
					MeasurePolicy statusBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
					int statusBoxHash = Long.hashCode(ayc.a(composerImpl));
					CompositionLocalMap statusBoxLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier statusBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, statusBoxModifier);
					Function0 statusBoxFactory = ComposeUiNode.Companion.b();
					if (composerImpl.getApplier() == null) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(statusBoxFactory);
					} else {
						composerImpl.useNode();
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d(), statusBoxPolicy);
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.f(), statusBoxLocals);
					mj1.a(composerImpl, statusBoxHash, composerImpl, composerImpl, statusBoxMaterialized);
					String statusText;
					// A null batteryLevel picks a generic text, and ordinals 0 and 1 each pick
					// their own text. Any other ordinal throws gdm.
					if (batteryLevel == null) {
						composerImpl.startReplaceGroup(354906371);
						statusText = StringResources_androidKt.stringResource(connectionState == bluetoothOff ? 2132017389 : 2132018160, composerImpl, 0);
						composerImpl.endReplaceGroup();
					} else if (batteryLevel.ordinal() == 0) {
						composerImpl.startReplaceGroup(354899941);
						statusText = StringResources_androidKt.stringResource(2132018159, composerImpl, 0);
						composerImpl.endReplaceGroup();
					} else if (batteryLevel.ordinal() == 1) {
						composerImpl.startReplaceGroup(354903513);
						statusText = StringResources_androidKt.stringResource(2132018158, composerImpl, 0);
						composerImpl.endReplaceGroup();
					} else {
						composerImpl.startReplaceGroup(354897535);
						composerImpl.endReplaceGroup();
						throw new gdm();
					}
					// Shifting changed3 right by 9 moves onConnect from bits 10 and 11 into slot
					// 0, and 0x180 marks the literal true argument as static.
					MenuComponents.LinkButton(changed3 >> 9 & 0xe | 0x180, 0, composerImpl, onConnect, statusText, true);
					composerImpl.endNode();
					composerImpl.endNode();
					composerImpl.endReplaceGroup();
				} else {
					// Connected branch emits only the battery row with no wrapping column, so just
					// one endNode follows.
					composerImpl.startReplaceGroup(1148608369);
					Modifier batteryRowModifier = androidx.compose.foundation.layout.b.h(modifier);
					MeasurePolicy batteryRowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 54);
					int batteryRowHash = Long.hashCode(ayc.a(composerImpl));
					CompositionLocalMap batteryRowLocals = composerImpl.getCurrentCompositionLocalMap();
					Modifier batteryRowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, batteryRowModifier);
					Function0 batteryRowFactory = ComposeUiNode.Companion.b();
					if (composerImpl.getApplier() == null) {
						ComposablesKt.invalidApplier();
						throw null;
					}
					composerImpl.startReusableNode();
					if (composerImpl.getInserting()) {
						composerImpl.createNode(batteryRowFactory);
					} else {
						composerImpl.useNode();
					}
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.d(), batteryRowPolicy);
					NodeUpdater.set(composerImpl, ComposeUiNode.Companion.f(), batteryRowLocals);
					mj1.a(composerImpl, batteryRowHash, composerImpl, composerImpl, batteryRowMaterialized);
					ConnectionStatusIconKt.ConnectionStatusIcon(connectionState, cardBattery, ComposeUnits.size(modifier, 24.0F), composerImpl,
							changed0 >> 3 & 0x70 | (changed0 & 0xe | 0x180), 8);
					SpacerKt.Spacer(ComposeUnits.width(modifier, 8.0F), composerImpl, 0);
					ComposeUnits.text(batteryText(cardBattery, connected, composerImpl), null, ColorResources_androidKt.colorResource(2131099922, composerImpl, 0), TextUnitKt.getSp(16), null, null, null, 0L, null,
							null, 0L, 0, false, 0, 0, null, null, composerImpl, 3072, 0, 131058);
					composerImpl.endNode();
					composerImpl.endReplaceGroup();
				}
			} else {
				// While connecting or scanning no battery data is shown, only a progress message.
				composerImpl.startReplaceGroup(1244862413);
				RingSettingsScreensKt.ProgressMessage(StringResources_androidKt.stringResource(2132018162, composerImpl, 0), composerImpl, 0);
				composerImpl.endReplaceGroup();
			}
			// Retry stays hidden when Bluetooth is off, because the prompt there already offers
			// its own actions.
			if (actionState.secondary && connectionState != bluetoothOff) {
				composerImpl.startReplaceGroup(1247951842);
				String retryText = StringResources_androidKt.stringResource(2132018260, composerImpl, 0);
				long retryColor = ColorResources_androidKt.colorResource(2131099962, composerImpl, 0);
				long retrySize = TextUnitKt.getSp(16);
				FontWeight retryWeight = ((FontWeight.a) null).a();
				// The retry text is always clickable and uses the same dimming alpha as the status
				// box.
				ComposeUnits.text(retryText,
						ComposeUnits.clickable(ComposeUnits.padding(yc0.a(modifier, contentAlpha), 24.0F, 8.0F), false, null, null, onRetry, 15),
						retryColor, retrySize, null, retryWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 199680, 0,
						131024);
			} else {
				// The empty group with a distinct key keeps one group open on each path, so the
				// shared endReplaceGroup below always has a partner.
				composerImpl.startReplaceGroup(1203729071);
			}
			composerImpl.endReplaceGroup();
			// Requires both the toggled flag and a non-blank message. Clearing the message hides
			// the text even if the flag is still true.
			if ((Boolean) errorVisible.getValue() && errorMessage != null && !StringsKt.isBlank(errorMessage)) {
				composerImpl.startReplaceGroup(1248501596);
				long errorColor = ColorResources_androidKt.colorResource(2131099922, composerImpl, 0);
				long errorSize = TextUnitKt.getSp(13);
				// Shifting changed0 right by 3 moves errorMessage into slot 0. 0xc30 marks the
				// padding modifier in slot 1 and the font size in slot 3 as static.
				ComposeUnits.text(errorMessage, ComposeUnits.padding(modifier, 24.0F, 8.0F), errorColor, errorSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
						null, composerImpl, changed0 >> 3 & 0xe | 0xc30, 0, 131056);
			} else {
				composerImpl.startReplaceGroup(1203729071);
			}
			composerImpl.endReplaceGroup();
			SpacerKt.Spacer(ComposeUnits.height(modifier, 40.0F), composerImpl, 0);
			// Each section gets the same 16-unit horizontal padding and a remembered composable
			// lambda keyed per section. The lambda instances are kept across recompositions, while
			// their captured values are refreshed.
			MenuComponents.Section(ComposeUnits.padding(modifier, 16.0F, 0.0F, 2),
					ComposableLambdaKt.rememberComposableLambda(-735477929, true, new i9b(contentAlpha, selectedName, connected, actionsEnabled, nameEditable, onNameClick), composerImpl, 0), composerImpl, 54, 0);
			SpacerKt.Spacer(ComposeUnits.height(modifier, 24.0F), composerImpl, 0);
			// The identity section receives cardIdentity, the connected flag and identityText.
			MenuComponents.Section(ComposeUnits.padding(modifier, 16.0F, 0.0F, 2), ComposableLambdaKt.rememberComposableLambda(1643669006, true, new j9b(cardIdentity, connected, identityText), composerImpl, 0), composerImpl, 54, 0);
			SpacerKt.Spacer(ComposeUnits.height(modifier, 24.0F), composerImpl, 0);
			// The phase section receives only cardPhase and the onPhaseClick callback.
			MenuComponents.Section(ComposeUnits.padding(modifier, 16.0F, 0.0F, 2), ComposableLambdaKt.rememberComposableLambda(353466319, true, new k9b(cardPhase, onPhaseClick), composerImpl, 0), composerImpl, 54, 0);
			rg.a(24.0F, 1148761165, composerImpl, composerImpl, modifier);
			// The label section receives the dimming state, label text and click callback, and the
			// switch state with its change callback.
			MenuComponents.Section(ComposeUnits.padding(modifier, 16.0F, 0.0F, 2),
					ComposableLambdaKt.rememberComposableLambda(-1739453313, true, new l9b(connected, contentAlpha, labelText, onLabelClick, dimmed, cardIdentity, switchChecked, onSwitchChanged), composerImpl, 0), composerImpl, 54, 0);
			composerImpl.endReplaceGroup();
			SpacerKt.Spacer(ComposeUnits.height(modifier, 24.0F), composerImpl, 0);
			// The update section is the only consumer of settingsState, the collected DeviceStore
			// status, along with updateInfo and the update callbacks.
			MenuComponents.Section(ComposeUnits.padding(modifier, 16.0F, 0.0F, 2),
					ComposableLambdaKt.rememberComposableLambda(-936736368, true, new m9b(contentAlpha, updateInfo, latestVersion, releaseNotes, updateNotice, noticeText, connected, actionsEnabled, updateToggle, onViewNotes, onCheckUpdate, onStartUpdate, detailText, updateOptionEnabled, settingsState), composerImpl, 0), composerImpl, 54,
					0);
			SpacerKt.Spacer(ComposeUnits.height(modifier, 24.0F), composerImpl, 0);
			// The device management section also receives connectionState and hasError, in
			// addition to the connected, locked and actionsEnabled flags.
			MenuComponents.Section(ComposeUnits.padding(modifier, 16.0F, 0.0F, 2),
					ComposableLambdaKt.rememberComposableLambda(2068028241, true, new r8b(contentAlpha, connected, actionsEnabled, onUnbind, locked, connectionState, hasError, onReset, onRemove), composerImpl, 0), composerImpl, 54,
					0);
			String labelName;
			// Recomputes the same name rule as boundName for the label shown at the bottom of the
			// content column.
			if (deviceName == null) {
				BookDevice boundDevice = boundBook.getBoundDevice();
				labelName = boundDevice != null ? boundDevice.name : null;
			} else {
				labelName = deviceName;
			}
			// The flag value 6 marks the constant deviceType argument in slot 0 as static.
			CardLabelKt.CardLabel(deviceType, labelName, composerImpl, 6);
			// Closes the content column and then the root column, the first two nodes opened.
			composerImpl.endNode();
			composerImpl.endNode();
		} else {
			// When skipping, the composer keeps the previously emitted UI and remembered state
			// unchanged.
			composerImpl.skipToGroupEnd();
		}
		// The scope is null when the body read no state. Otherwise b9b re-invokes this function
		// with the same arguments and the caller's original changed value.
		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new b9b(connectionState, errorMessage, cardBattery, detailText, cardIdentity, cardPhase, dimmed, switchChecked, labelText, updateToggle, checkingUpdate, updateCheckState, latestVersion, releaseNotes, updateNotice, noticeText, batteryState, batteryLevel, deviceBatteryState, updateProgress,
					busy, updateOptionEnabled, boundBook, deviceStates, deviceName, devices, identityText, onNameClick, nameEditable, onDeviceSelected, onCheckUpdate, onAddDevice, onBack, onConnect, onRetry, onPhaseClick, onSwitchChanged, onStartUpdate,
					onViewNotes, onLabelClick, onUnbind, onReset, onRemove, locked, onOpenSettings, changed));
		}
	}

	/**
	 * Shows update progress as a vertical list of text lines. It first builds an ordered list of
	 * status items (check status, low battery, one per step, then result) and then renders each
	 * item with its own replace group. When the list is empty, nothing is emitted.
	 */
	public static final void UpdateStatusSection(UpdateInfo updateInfo, String latestVersion, String releaseNotes, UpdateNotice updateNotice, String noticeText, Composer composer, int changed) {
		Composer composerImpl = composer.startRestartGroup(-556402916);
		int dirty = changed | (composerImpl.changedInstance(updateInfo) ? 4 : 2) | (composerImpl.changed(latestVersion) ? 32 : 16) | (composerImpl.changed(releaseNotes) ? 256 : 128)
				| (composerImpl.changed(updateNotice) ? 2048 : 1024) | (composerImpl.changed(noticeText) ? 16384 : 8192);
		ScopeUpdateScope scope;
		Function2 block;
		// Mask 0x2493 tests the five parameter slots plus the force bit, and 9362 is the value
		// when all five report unchanged.
		if (composerImpl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
			List<StepState> stepOrder = UpdateInfoFactory.steps;
			List<UpdateStep> steps = updateInfo.steps;
			List statusBuilder = CollectionsKt.createListBuilder();
			UpdateCheckStatus checkStatus = updateInfo.checkStatus;
			int checkIndex;
			// A null checkStatus maps to -1 and adds no item. The switch map translates the enum
			// ordinal to indices 1 to 4, which pick Checking, UpgradeAvailable, UpToDate or
			// CheckFailed.
			if (checkStatus == null) {
				checkIndex = -1;
			} else {
				checkIndex = UpdateInfoFactory.a.$SwitchMap$unnamed$bib[checkStatus.ordinal()];
			}
			if (checkIndex != -1) {
				if (checkIndex != 1) {
					if (checkIndex != 2) {
						if (checkIndex != 3) {
							if (checkIndex != 4) {
								s.a();
								return;
							}
							statusBuilder.add(StatusItem.CheckFailed);
						} else {
							statusBuilder.add(StatusItem.UpToDate);
						}
					} else {
						statusBuilder.add(StatusItem.UpgradeAvailable);
					}
				} else {
					statusBuilder.add(StatusItem.Checking);
				}
			}
			// LowBattery is always placed after the check item and before any step items.
			if (updateInfo.lowBattery) {
				statusBuilder.add(StatusItem.LowBattery);
			}
			StatusItem download = StatusItem.Download;
			StatusItem transfer = StatusItem.Transfer;
			StatusItem install = StatusItem.Install;
			// Each step adds one item based on its stepState ordinal: 0 adds Download, 1 adds
			// Transfer, 2 adds Install. Two steps in the same state add the same item twice.
			Iterator<UpdateStep> iterator = steps.iterator();
			while (iterator.hasNext()) {
				int ordinal = iterator.next().stepState.ordinal();
				StatusItem stepItem;
				if (ordinal != 0) {
					if (ordinal != 1) {
						if (ordinal != 2) {
							s.a();
							return;
						}
						stepItem = install;
					} else {
						stepItem = transfer;
					}
				} else {
					stepItem = download;
				}
				statusBuilder.add(stepItem);
			}
			// The result item, Success or Failure, always comes last, and a null result adds none.
			UpdateResult2 result = updateInfo.result;
			int resultIndex;
			if (result == null) {
				resultIndex = -1;
			} else {
				resultIndex = UpdateInfoFactory.a.$SwitchMap$unnamed$cib[result.ordinal()];
			}
			if (resultIndex != -1) {
				if (resultIndex != 1) {
					if (resultIndex != 2) {
						s.a();
						return;
					}
					statusBuilder.add(StatusItem.Failure);
				} else {
					statusBuilder.add(StatusItem.Success);
				}
			}
			List statusItems = CollectionsKt.build(statusBuilder);
			// On an empty list the restart group is still closed and z8b is registered, so the
			// section can recompose and appear once UpdateInfo gains content.
			if (statusItems.isEmpty()) {
				scope = composerImpl.endRestartGroup();
				if (scope != null) {
					block = new z8b(updateInfo, latestVersion, releaseNotes, updateNotice, noticeText, changed);
					scope.updateScope(block);
					return;
				}
				return;
			}
			Modifier sectionModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 56.0F, 0.0F, 16.0F, 16.0F, 2);
			// Items are spaced 8 units apart vertically and aligned to the start edge.
			MeasurePolicy sectionPolicy = ColumnKt.columnMeasurePolicy(ComposeUnits.spacedBy(8.0F), Alignment.Companion.getStart(), composerImpl, 6);
			int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier sectionMaterialized = ComposedModifierKt.materializeModifier(composerImpl, sectionModifier);
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			if (composerImpl.getApplier() == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			// Unlike the screen above, this node setup applies the measure policy, locals,
			// composite key hash and modifier through named ComposeUiNode setters.
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetMeasurePolicy(), sectionPolicy);
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetResolvedCompositionLocals(), localMap);
			Integer compositeKey = hashCode;
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetCompositeKeyHash(), compositeKey);
			NodeUpdater.reconcile(composerImpl, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
			NodeUpdater.set(composerImpl, ComposeUiNode.Companion.getSetModifier(), sectionMaterialized);
			// Wrapping the loop in a replace group keeps each item's groups together, so items
			// added or removed between compositions do not disturb the sibling nodes.
			composerImpl.startReplaceGroup(1501581795);
			ListIterator itemIterator = statusItems.listIterator(0);
			while (itemIterator.hasNext()) {
				StatusItem item = (StatusItem) itemIterator.next();
				int colorRes = 2131099927;
				// Every case opens and closes its own replace group with a distinct key. Because
				// colorRes starts with the same value each time, only cases 8 and 9 can change it.
				switch (item.ordinal()) {
					case 0:
						composerImpl.startReplaceGroup(-212146582);
						StatusText(StringResources_androidKt.stringResource(2132018155, composerImpl, 0), 0, composerImpl, 0, 2);
						composerImpl.endReplaceGroup();
						break;
					// Shows the formatted latest version using a separate color resource, then the
					// release notes when they are non-null.
					case 1:
						composerImpl.startReplaceGroup(2013513839);
						StatusText(aiv.h(2132018215, new Object[]{DeviceSettingsKt.formatVersion(latestVersion)},
								composerImpl), 2131099779, composerImpl, 0, 0);
						if (releaseNotes == null) {
							composerImpl.startReplaceGroup(2013898641);
							composerImpl.endReplaceGroup();
						} else {
							composerImpl.startReplaceGroup(2013898642);
							ReleaseNotes.Content(releaseNotes, composerImpl, 0);
							composerImpl.endReplaceGroup();
						}
						composerImpl.endReplaceGroup();
						break;
					// Uses the default color via the defaults mask 2 and shows the release notes
					// when present.
					case 2:
						composerImpl.startReplaceGroup(2013998338);
						StatusText(StringResources_androidKt.stringResource(2132018214, composerImpl, 0), 0, composerImpl, 0, 2);
						if (releaseNotes == null) {
							composerImpl.startReplaceGroup(2014118865);
							composerImpl.endReplaceGroup();
						} else {
							composerImpl.startReplaceGroup(2014118866);
							ReleaseNotes.Content(releaseNotes, composerImpl, 0);
							composerImpl.endReplaceGroup();
						}
						composerImpl.endReplaceGroup();
						break;
					case 3:
						composerImpl.startReplaceGroup(-212119785);
						StatusText(StringResources_androidKt.stringResource(2132018200, composerImpl, 0), 2131099927, composerImpl, 0, 0);
						composerImpl.endReplaceGroup();
						break;
					case 4:
						composerImpl.startReplaceGroup(-212112876);
						// The resource is formatted with the fixed argument 30.
						StatusText(aiv.h(2132018207, new Object[]{30}, composerImpl), 2131099927, composerImpl, 0, 0);
						composerImpl.endReplaceGroup();
						break;
					case 5:
					case 6:
					// Cases 5 to 7 render a step row. The step is found again by mapping each
					// step's state to an item and taking the first one equal to this item. With
					// two Transfer steps, both Transfer items render the first of them.
					case 7: {
						composerImpl.startReplaceGroup(2014776872);
						// Finds the step that produced this item
						Iterator<UpdateStep> stepIterator = steps.iterator();
						UpdateStep match;
						while (true) {
							if (!stepIterator.hasNext()) {
								match = null;
								break;
							}
							UpdateStep candidate = stepIterator.next();
							int phase = candidate.stepState.ordinal();
							StatusItem candidateItem;
							if (phase != 0) {
								if (phase != 1) {
									if (phase != 2) {
										s.a();
										return;
									}
									candidateItem = install;
								} else {
									candidateItem = transfer;
								}
							} else {
								candidateItem = download;
							}
							if (candidateItem == item) {
								match = candidate;
								break;
							}
						}
						// If no step maps to this item, nothing is drawn, but the group is still
						// closed before breaking.
						if (match == null) {
							composerImpl.endReplaceGroup();
							break;
						}
						UpdateStepRow(match, updateInfo.progress, composerImpl, 0);
						composerImpl.endReplaceGroup();
						break;
					}
					// Notice text is drawn with the initial color resource, unless the notice is
					// UpdateNotice.Normal, which switches it to the other color.
					case 8:
					case 9:
						composerImpl.startReplaceGroup(-212092083);
						if (updateNotice instanceof UpdateNotice.Normal) {
							colorRes = 2131099920;
						}
						// Shifting dirty right by 12 moves noticeText from bits 13 and 14 into
						// StatusText's first slot.
						StatusText(noticeText, colorRes, composerImpl, dirty >> 12 & 0xe, 0);
						composerImpl.endReplaceGroup();
						break;
					// Any other ordinal throws through nj1.a, so a new status item needs its own
					// case here.
					default:
						throw nj1.a(composerImpl, -212146567, false);
				}
			}
			composerImpl.endReplaceGroup();
			composerImpl.endNode();
		} else {
			composerImpl.skipToGroupEnd();
		}
		scope = composerImpl.endRestartGroup();
		if (scope == null) {
			return;
		}
		block = new a9b(updateInfo, latestVersion, releaseNotes, updateNotice, noticeText, changed);
		scope.updateScope(block);
	}

	/**
	 * Draws a full-width header with an icon (chosen by selected), a title with subtitle, and an
	 * optional divider. Bits 4 and 8 of defaults mark selected and showDivider as omitted, and
	 * both then fall back to false.
	 */
	public static final void StatusHeader(String title, String subtitle, boolean selected, boolean showDivider, Composer composer, int changed, int defaults) {
		Composer composerImpl = composer.startRestartGroup(348953648);
		// The applier is read once and checked before each of the four nodes, since all of them
		// share one composer.
		androidx.compose.runtime.Applier applier = composerImpl.getApplier();
		int dirty = (composerImpl.changed(title) ? 4 : 2) | changed | (composerImpl.changed(subtitle) ? 32 : 16);
		// An omitted argument is marked static (0x180 or 0xc00), so its slot never causes
		// recomposition. An explicit one is compared only when the caller left its slot uncertain.
		int selectedDefault = defaults & 4;
		if (selectedDefault != 0) {
			dirty |= 0x180;
		} else if ((changed & 0x180) == 0) {
			dirty |= composerImpl.changed(selected) ? 256 : 128;
		}
		int dividerDefault = defaults & 8;
		if (dividerDefault != 0) {
			dirty |= 0xc00;
		} else if ((changed & 0xc00) == 0) {
			dirty |= composerImpl.changed(showDivider) ? 2048 : 1024;
		}
		// Mask 0x493 covers four parameter slots and the force bit, and 1170 is the value when all
		// four are unchanged.
		if (composerImpl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
			// Defaults are applied only inside the executed body. On a skipped pass the values
			// from the last composition stay in effect.
			if (selectedDefault != 0) {
				selected = false;
			}
			if (dividerDefault != 0) {
				showDivider = false;
			}
			Modifier.Companion modifier = Modifier.Companion;
			Modifier columnModifier = SizeKt.fillMaxWidth(modifier, 1.0F);
			Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
			Alignment.Horizontal horizontalAlignment = Alignment.Companion.getStart();
			MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0);
			int hashCode = Long.hashCode(composerImpl.getCompositeKeyHashCode());
			CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
			Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier);
			Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
			if (applier == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
			NodeUpdater.set(composerImpl, setMeasurePolicy, columnPolicy);
			Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
			NodeUpdater.set(composerImpl, setLocals, localMap);
			Integer compositeKey = hashCode;
			Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
			NodeUpdater.set(composerImpl, setKeyHash, compositeKey);
			Function1 applyKeyHash = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
			NodeUpdater.reconcile(composerImpl, applyKeyHash);
			Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
			NodeUpdater.set(composerImpl, setModifier, columnMaterialized);
			// The row pads 16 horizontally and 14 vertically and centers its children vertically.
			Modifier rowModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(modifier, 1.0F), 16.0F, 14.0F);
			Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
			MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composerImpl, 48);
			int rowHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
			CompositionLocalMap rowLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composerImpl, rowModifier);
			if (applier == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			NodeUpdater.set(composerImpl, setMeasurePolicy, rowPolicy);
			NodeUpdater.set(composerImpl, setLocals, rowLocals);
			NodeUpdater.setKeyHash(rowHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
			NodeUpdater.set(composerImpl, setModifier, rowMaterialized);
			Modifier iconBoxModifier = ComposeUnits.size(modifier, 32.0F);
			MeasurePolicy iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
			int iconBoxHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
			CompositionLocalMap iconBoxLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier iconBoxMaterialized = ComposedModifierKt.materializeModifier(composerImpl, iconBoxModifier);
			if (applier == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			NodeUpdater.set(composerImpl, setMeasurePolicy, iconBoxPolicy);
			NodeUpdater.set(composerImpl, setLocals, iconBoxLocals);
			NodeUpdater.setKeyHash(iconBoxHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
			NodeUpdater.set(composerImpl, setModifier, iconBoxMaterialized);
			// Selected uses a vector icon from mq3.a(), and unselected uses a drawable resource,
			// both tinted with the same color.
			if (selected) {
				composerImpl.startReplaceGroup(-1607936385);
				ComposeUnits.icon(mq3.a(), null, null, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), composerImpl, 48, 4);
				composerImpl.endReplaceGroup();
			} else {
				composerImpl.startReplaceGroup(-1607688664);
				ComposeUnits.icon(PainterResources_androidKt.painterResource(2131231461, composerImpl, 0), null, null, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), composerImpl, 56, 4);
				composerImpl.endReplaceGroup();
			}
			composerImpl.endNode();
			SpacerKt.Spacer(ComposeUnits.width(modifier, 8.0F), composerImpl, 0);
			// Weight 1 with fill true gives the text column all width left after the 32-unit icon
			// box and the 8-unit spacer.
			LayoutWeightElement weightModifier = new LayoutWeightElement(1.0F, true);
			MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(ComposeUnits.spacedBy(4.0F), horizontalAlignment, composerImpl, 6);
			int textColumnHash = Long.hashCode(composerImpl.getCompositeKeyHashCode());
			CompositionLocalMap textColumnLocals = composerImpl.getCurrentCompositionLocalMap();
			Modifier textColumnMaterialized = ComposedModifierKt.materializeModifier(composerImpl, weightModifier);
			if (applier == null) {
				ComposablesKt.invalidApplier();
				throw null;
			}
			composerImpl.startReusableNode();
			if (composerImpl.getInserting()) {
				composerImpl.createNode(nodeFactory);
			} else {
				composerImpl.useNode();
			}
			NodeUpdater.set(composerImpl, setMeasurePolicy, textColumnPolicy);
			NodeUpdater.set(composerImpl, setLocals, textColumnLocals);
			NodeUpdater.setKeyHash(textColumnHash, composerImpl, setKeyHash, composerImpl, applyKeyHash);
			NodeUpdater.set(composerImpl, setModifier, textColumnMaterialized);
			// The title's flags stay in slot 0, and 0xc00 marks the literal 17 sp size as static.
			ComposeUnits.text(title, null, ColorResources_androidKt.colorResource(2131099920, composerImpl, 0), TextUnitKt.getSp(17), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
					null, null, composerImpl, dirty & 0xe | 0xc00, 0, 131058);
			long subtitleColor = ColorResources_androidKt.colorResource(2131099922, composerImpl, 0);
			long subtitleSize = TextUnitKt.getSp(14);
			long subtitleLineHeight = TextUnitKt.getSp(20);
			// Shifting dirty right by 3 moves the subtitle's flags to slot 0. 0x30c00 marks the
			// size (slot 3) and the medium weight (slot 5) as static.
			ComposeUnits.text(subtitle, null, subtitleColor, subtitleSize, null, FontWeight.Companion.getMedium(), null, 0L, null, null, subtitleLineHeight, 0, false, 0, 0, null, null, composerImpl,
					0xe & dirty >> 3 | 0x30c00, 6, 130002);
			composerImpl.endNode();
			composerImpl.endNode();
			// Both branches start a group with their own key, so the single endReplaceGroup below
			// balances either path.
			if (showDivider) {
				composerImpl.startReplaceGroup(75365608);
				qks.b(0, 1, 0L, composerImpl);
			} else {
				composerImpl.startReplaceGroup(-2020602136);
			}
			composerImpl.endReplaceGroup();
			composerImpl.endNode();
		} else {
			composerImpl.skipToGroupEnd();
		}
		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			// s8b re-invokes with the original changed and defaults, so omitted arguments fall
			// back to their defaults again on restart.
			scope.updateScope(new s8b(title, subtitle, selected, showDivider, changed, defaults));
		}
	}

	/**
	 * Draws one line of 13 sp text in the color resource colorRes. Bit 2 of defaults marks
	 * colorRes as omitted, and callers then pass 0 as a placeholder that is replaced by the
	 * default color resource.
	 */
	public static final void StatusText(String text, int colorRes, Composer composer, int changed, int defaults) {
		Composer composerImpl = composer.startRestartGroup(-1107868234);
		int dirty;
		// The text is compared only when the caller left its slot uncertain. Otherwise the
		// caller's flags are trusted as given.
		if ((changed & 6) == 0) {
			dirty = changed | (composerImpl.changed(text) ? 4 : 2);
		} else {
			dirty = changed;
		}
		// An omitted colorRes is reported as unchanged (16) without comparing, since the default
		// value is constant.
		if ((changed & 0x30) == 0) {
			int colorChanged;
			if ((defaults & 2) == 0 && composerImpl.changed(colorRes)) {
				colorChanged = 32;
			} else {
				colorChanged = 16;
			}
			dirty |= colorChanged;
		}
		// Mask 0x13 tests two slots and the force bit, and 18 means both are unchanged.
		if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
			composerImpl.startDefaults();
			// When the caller sets bit 0 and stored defaults are still valid, the defaults block
			// is skipped, and an omitted colorRes only has its dirty slot cleared.
			if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
				composerImpl.skipToGroupEnd();
				if ((defaults & 2) != 0) {
					dirty &= ~0x70;
				}
			} else if ((defaults & 2) != 0) {
				// Default text color
				dirty &= ~0x70;
				colorRes = 2131099922;
			}
			composerImpl.endDefaults();
			// Text is always 13 sp, and the text flags in slot 0 are passed through while the size
			// is marked static.
			ComposeUnits.text(text, null, ColorResources_androidKt.colorResource(colorRes, composerImpl, 0), TextUnitKt.getSp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
					null, composerImpl, dirty & 0xe | 0xc00, 0, 131058);
		} else {
			composerImpl.skipToGroupEnd();
		}
		ScopeUpdateScope scope = composerImpl.endRestartGroup();
		if (scope != null) {
			scope.updateScope(new e9b(text, colorRes, changed, defaults));
		}
	}

	/**
	 * Renders one update step. A colored line from the step type and state is always drawn, and
	 * only Active steps add a second line with detail. During the second phase that detail is a
	 * percentage with a progress bar. progress may be null and then counts as 0.
	 */
	public static final void UpdateStepRow(UpdateStep updateStep, Integer progress, Composer composer, int changed) {
		UpdateStepType stepType = updateStep.stepType;
		Composer composerImpl = composer.startRestartGroup(-915222213);
		int dirty = (composerImpl.changed(updateStep) ? 4 : 2) | changed | (composerImpl.changed(progress) ? 32 : 16);
		ScopeUpdateScope scope;
		Function2 block;
		if (composerImpl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
			StepState stepState = updateStep.stepState;
			// Type ordinals 0 to 3 each select a color resource. Any other ordinal leaves through
			// s.a() without drawing.
			int typeOrdinal = stepType.ordinal();
			int colorRes;
			if (typeOrdinal != 0) {
				if (typeOrdinal != 1) {
					if (typeOrdinal != 2) {
						if (typeOrdinal != 3) {
							s.a();
							return;
						}
						colorRes = 2131099927;
					} else {
						colorRes = 2131099922;
					}
				} else {
					colorRes = 2131099920;
				}
			} else {
				colorRes = 2131099923;
			}
			// State ordinals 0, 1 and 2 each select a label resource through env.a. Any other
			// ordinal throws through nj1.a.
			int stateOrdinal = stepState.ordinal();
			String label;
			if (stateOrdinal != 0) {
				if (stateOrdinal != 1) {
					if (stateOrdinal != 2) {
						throw nj1.a(composerImpl, 1540616514, false);
					}
					label = env.a(composerImpl, 1540623642, 2132018211, composerImpl, false);
				} else {
					label = env.a(composerImpl, 1540620795, 2132018212, composerImpl, false);
				}
			} else {
				label = env.a(composerImpl, 1540617915, 2132018210, composerImpl, false);
			}
			StatusText(label, colorRes, composerImpl, 0, 0);
			// Non-Active steps end here after one line and register c9b so they can still restart
			// later.
			if (stepType != UpdateStepType.Active) {
				scope = composerImpl.endRestartGroup();
				if (scope != null) {
					block = new c9b(updateStep, progress, changed);
					scope.updateScope(block);
					return;
				}
				return;
			}
			// The Active detail is chosen by the same state ordinal, so the second line always
			// corresponds to the label above it.
			int phaseOrdinal = stepState.ordinal();
			if (phaseOrdinal != 0) {
				if (phaseOrdinal != 1) {
					if (phaseOrdinal != 2) {
						throw nj1.a(composerImpl, 939765731, false);
					}
					composerImpl.startReplaceGroup(939786309);
					StatusText(StringResources_androidKt.stringResource(2132018206, composerImpl, 0), 0, composerImpl, 0, 2);
					composerImpl.endReplaceGroup();
				} else {
					composerImpl.startReplaceGroup(-931867063);
					int percent;
					// A null progress is shown as 0 percent instead of leaving the text empty.
					if (progress != null) {
						percent = progress;
					} else {
						percent = 0;
					}
					StatusText(aiv.h(2132018213, new Object[]{percent}, composerImpl), 0, composerImpl, 0, 2);
					Modifier progressModifier = ComposeUnits.padding(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), 0.0F, 4.0F, 1);
					// The bar's fraction is percent divided by 100, so a progress of 45 gives
					// 0.45F.
					oyp.c(percent / 100.0F, 0, 48, 16, ColorResources_androidKt.colorResource(2131099962, composerImpl, 0), ColorResources_androidKt.colorResource(2131099924, composerImpl, 0), composerImpl, progressModifier);
					composerImpl.endReplaceGroup();
				}
			} else {
				composerImpl.startReplaceGroup(939766982);
				StatusText(StringResources_androidKt.stringResource(2132018204, composerImpl, 0), 0, composerImpl, 0, 2);
				composerImpl.endReplaceGroup();
			}
		} else {
			composerImpl.skipToGroupEnd();
		}
		scope = composerImpl.endRestartGroup();
		if (scope == null) {
			return;
		}
		block = new d9b(updateStep, progress, changed);
		scope.updateScope(block);
	}

	/**
	 * Builds the battery label for the status rows without emitting layout, only replace groups
	 * around the resource lookups. The result depends on whether battery data exists, whether the
	 * device counts as connected, and whether it is charging.
	 */
	public static final String batteryText(CardBatteryState cardState, boolean connected, Composer composer) {
		// Connected without battery data yet gives a loading string, looked up through w9q.b.
		if (cardState == null && connected) {
			return w9q.b(composer, -852493776, 2132018155, composer);
		}
		// Not connected with no data gives the literal placeholder "--".
		if (cardState == null) {
			composer.startReplaceGroup(-657441390);
			composer.endReplaceGroup();
			return "--";
		}
		int level = cardState.level;
		// While charging, the level is clamped to 0 to 100 and formatted into a string resource. A
		// level of 130 is shown as 100.
		if (cardState.charging) {
			composer.startReplaceGroup(-852490819);
			String text = aiv.h(2132018154, new Object[]{RangesKt.coerceIn(level, 0, 100)}, composer);
			composer.endReplaceGroup();
			return text;
		}
		composer.startReplaceGroup(-852487788);
		composer.endReplaceGroup();
		// Otherwise the clamped level and "%" are passed to tbc.a, so a reported level of -5 is
		// passed as 0.
		return tbc.a(RangesKt.coerceIn(level, 0, 100), "%");
	}
}
