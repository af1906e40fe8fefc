/*
 * Implements two unrelated two-argument functions, picked by switchId. Id 0 runs a captured
 * function that turns a matcher and a value into a list, rejects any non-null item the matcher
 * refuses, and returns a copy, or null when the list is empty. Any other id builds the ring device
 * settings content for a captured SettingsRingDeviceActivity. It collects the view model's flows
 * as Compose state, derives the connection state, a display name and placeholder text, remembers
 * one callback per user action, and hands all of it positionally to DeviceSettingsScreen. While
 * the settings sync state is true it draws only a full-size background instead.
 */
package unnamed;

import com.lorleto.prirelia.R;
import com.prirelia.ring.sdk.BatteryStatus;
import com.prirelia.ring.sdk.ScanDevice;
import android.content.Intent;
import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.settings.devices.DeviceSettingsKt;
import com.lorleto.prirelia.common.ui.settings.devices.SettingsRingDeviceActivity;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.runtime.EffectsKt;
import com.prirelia.ring.sdk.ConnectionState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.Function;

public final class DeviceSettingsLambda implements Function2 {
    /**
     * Selects the branch of invoke: 0 for the list check, any other value for the settings
     * content.
     */
    public final int switchId;
    /**
     * Holds a Function2 when switchId is 0 and a SettingsRingDeviceActivity otherwise; invoke
     * casts it without checking, so a mismatch throws ClassCastException.
     */
    public final Object captured;

    /**
     * Takes the captured object first and the id second, the reverse of the field order.
     */
    public DeviceSettingsLambda(Object captured, int switchId) {
        this.switchId = switchId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        switch (switchId) {
            case 0: {
                // The captured function receives the matcher and the second argument unchanged and
                // must return a List, since the result is read by index with get.
                Function2 serializer = (Function2) captured;
                ItemMatcher matcher = (ItemMatcher) first;
                List items = (List) serializer.invoke(matcher, second);
                Collection collection = (Collection) items;
                // The size is read once before the loop, and each item is fetched by index from
                // the same list.
                int size = collection.size();
                for (int i = 0; i < size; i++) {
                    Object item = items.get(i);
                    // Null items are allowed and skipped; the first non-null item the matcher
                    // rejects aborts the whole call. For a three-item list where only index 2
                    // fails, the message reads "item at index 2 can't be saved: " followed by that
                    // item.
                    if (item != null && !matcher.matches(item)) {
                        String message = "item at index " + i + " can't be saved: " + item;
                        throw new IllegalArgumentException(message.toString());
                    }
                }
                // An empty result becomes null rather than an empty list; otherwise the items are
                // copied into a new ArrayList, so later changes to the returned list leave the
                // serializer's list untouched.
                return !collection.isEmpty() ? new ArrayList<>(collection) : null;
            }

            default: {
                // From here the captured object is the activity, the first argument is the
                // Composer and the second is the changed flags, which must be a non-null Integer.
                SettingsRingDeviceActivity screen = (SettingsRingDeviceActivity) captured;
                Composer composer = (Composer) first;
                int flag = (Integer) second;
                int stability = SettingsRingDeviceActivity.$stable;
                // The first argument is false only when the low two bits of flag equal 2, so flag
                // 2 gives false while 0 or 3 gives true; the Composer weighs this with the lowest
                // bit to decide between running the body and skipping to the group end in the else
                // branch.
                if (composer.shouldExecute((flag & 3) != 2, flag & 1)) {
                    // While the sync state is true the screen shows only a full-size box filled
                    // with the page background colour, and it returns before any other state is
                    // collected or any callback is remembered.
                    if (SnapshotStateKt.collectAsState(screen.getViewModel().settingsSyncState, null, composer, 0, 1).getValue()) {
                        // The sync branch and the normal branch open replace groups with different
                        // keys, so Compose keeps their slot contents apart when the sync state
                        // flips.
                        composer.startReplaceGroup(1269635131);
                        BoxKt.Box(
                            ComposeUnits.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F),
                                ColorResources_androidKt.colorResource(R.color.page_background, composer, 0), RectangleShapeKt.getRectangleShape()),
                            composer,
                            0
                        );
                        composer.endReplaceGroup();
                        return Unit.INSTANCE;
                    }
                    // Opens and closes an empty group, so the normal path still has a group at the
                    // same position the sync branch uses.
                    composer.startReplaceGroup(1262612918);
                    composer.endReplaceGroup();
                    // Each collectAsState call subscribes to one view model flow and returns a
                    // State whose updates recompose this content. The calls run in a fixed order
                    // on every pass through this branch, which is how Compose matches each
                    // remembered subscription to its call.
                    State clientHolders = SnapshotStateKt.collectAsState(screen.getViewModel().clientHoldersFlow, null, composer, 0, 1);
                    State selectedDevice = SnapshotStateKt.collectAsState(screen.getViewModel().displayedDeviceIdFlow, null, composer, 0, 1);
                    State ownership = SnapshotStateKt.collectAsState(screen.getViewModel().ownershipFlow, null, composer, 0, 1);
                    State autoSyncProgress = SnapshotStateKt.collectAsState(screen.getViewModel().autoSyncProgressFlow, null, composer, 0, 1);
                    State recording = SnapshotStateKt.collectAsState(screen.getViewModel().isRecordingFlow, null, composer, 0, 1);
                    State displayedDeviceId = SnapshotStateKt.collectAsState(screen.getViewModel().displayedDeviceIdState, null, composer, 0, 1);
//w                    State autoSyncEnabled = SnapshotStateKt.collectAsState(screen.getViewModel().autoSyncEnabled, null, composer, 0, 1);
                    State devices = SnapshotStateKt.collectAsState(screen.getViewModel().devicesState, null, composer, 0, 1);
                    State connection = SnapshotStateKt.collectAsState(screen.getViewModel().connectionState, null, composer, 0, 1);
                    State scan = SnapshotStateKt.collectAsState(screen.getViewModel().scanState, null, composer, 0, 1);
                    State sensor = SnapshotStateKt.collectAsState(screen.getViewModel().sensorState, null, composer, 0, 1);
                    State step = SnapshotStateKt.collectAsState(screen.getViewModel().stepState, null, composer, 0, 1);
                    State alarm = SnapshotStateKt.collectAsState(screen.getViewModel().alarmState, null, composer, 0, 1);
                    State ota = SnapshotStateKt.collectAsState(screen.getViewModel().otaSession, null, composer, 0, 1);
                    State deviceName = SnapshotStateKt.collectAsState(screen.getViewModel().deviceState, null, composer, 0, 1);
                    State ring = SnapshotStateKt.collectAsState(screen.getViewModel().ringState, null, composer, 0, 1);
                    State extra = SnapshotStateKt.collectAsState(screen.getViewModel().extraState, null, composer, 0, 1);
                    State reconnect = SnapshotStateKt.collectAsState(screen.getViewModel().reconnectStateFlow, null, composer, 0, 1);
                    State presentation = SnapshotStateKt.collectAsState(screen.getViewModel().connectionPresentation, null, composer, 0, 1);
                    // The reconnect phase overrides the raw connection state: ordinal 0 uses the
                    // connection flow's value, ordinals 1 to 3 show Connecting and 4 shows Failed,
                    // and any other ordinal throws NoWhenBranchMatchedException. For example,
                    // ordinal 2 gives Connecting even while the connection flow reports another
                    // state.
                    int ordinal = ((ReconnectPhase) reconnect.getValue()).ordinal();
                    ConnectionState deviceState;
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2 && ordinal != 3) {
                            if (ordinal != 4) {
                                throw new NoWhenBranchMatchedException();
                            }
                            deviceState = ConnectionState.Failed;
                        } else {
                            deviceState = ConnectionState.Connecting;
                        }
                    } else {
                        deviceState = (ConnectionState) connection.getValue();
                    }
                    Unit subscription = Unit.INSTANCE;
                    // The effect lambda is remembered and rebuilt only when a different activity
                    // instance arrives or the slot is still empty.
                    boolean collectChanged = composer.changedInstance(screen);
                    Object collectEffect = composer.rememberedValue();
                    // The Composer's empty marker is what rememberedValue returns for a slot that
                    // has never been written, so each cached block below compares against it.
                    Object empty = Composer.Companion.getEmpty();
                    if (collectChanged || collectEffect == empty) {
                        collectEffect = (Function2<Object, Object, Object>) (scope, continuation) -> screen.collectDeviceList((Continuation<? super Unit>) continuation);
                        composer.updateRememberedValue(collectEffect);
                    }
                    // The key is the constant Unit, so collectDeviceList starts once when this
                    // content enters composition and keeps running across recompositions; a
                    // rebuilt lambda alone does not restart it.
                    EffectsKt.LaunchedEffect(subscription, (Function2) collectEffect, composer, 0);

                    // Display name: stored name, then scanned name, then the client holder's name
                    String storedName = (String) deviceName.getValue();
                    String displayName;
                    // Each candidate name is trimmed, and a blank result falls through to the next
                    // source; when all three fail, the name is the empty string. For a stored name
                    // of "  " and a scanned name of " R1 ", the result is "R1".
                    resolved: {
                        if (storedName != null) {
                            displayName = StringsKt.trim(storedName).toString();
                            if (displayName != null) {
                                if (StringsKt.isBlank(displayName)) {
                                    displayName = null;
                                }
                                if (displayName != null) {
                                    break resolved;
                                }
                            }
                        }
                        ScanDevice scanned = (ScanDevice) ring.getValue();
                        String scannedName;
                        // The short-circuit chain assigns the trimmed scanned name as it goes; a
                        // missing scan result, a missing name or a blank name all leave
                        // displayName null.
                        if (scanned == null || (scannedName = scanned.getName()) == null
                                || (displayName = StringsKt.trim(scannedName).toString()) == null
                                || StringsKt.isBlank(displayName)) {
                            displayName = null;
                        }
                        if (displayName == null) {
                            String selectedId = (String) selectedDevice.getValue();
                            RingClientHolder holder;
                            String holderName;
                            // The holder is looked up in the client holder map by the selected
                            // device id, so this source yields nothing when no device is selected
                            // or the map has no entry for that id.
                            if (selectedId == null
                                    || (holder = (RingClientHolder) ((Map) clientHolders.getValue()).get(selectedId)) == null
                                    || (holderName = holder.getDeviceName()) == null
                                    || (displayName = StringsKt.trim(holderName).toString()) == null
                                    || StringsKt.isBlank(displayName)) {
                                displayName = null;
                            }
                            if (displayName == null) {
                                displayName = "";
                            }
                        }
                    }
                    // A final copy of the resolved name for the lambdas below, which cannot
                    // capture the reassigned local.
                    final String resolvedName = displayName;
                    // Extra text shows "-" when the state is null or blank; any other text is
                    // passed on untrimmed, so "" and "   " both become "-".
                    String extraText = (String) extra.getValue();
                    if (extraText != null) {
                        if (StringsKt.isBlank(extraText)) {
                            extraText = null;
                        }
                        if (extraText == null) {
                            extraText = "-";
                        }
                    } else {
                        extraText = "-";
                    }
                    ConnectionPresentation presentationValue = (ConnectionPresentation) presentation.getValue();
                    ScanStateValue scanValue = (ScanStateValue) scan.getValue();
                    Integer sensorValue = (Integer) sensor.getValue();
                    BatteryStatus batteryStatus = (BatteryStatus) step.getValue();
                    String deviceNameValue = (String) deviceName.getValue();
                    String displayedIdValue = (String) displayedDeviceId.getValue();
                    // These casts unbox, so the recording and ownership states must hold non-null
                    // Booleans or a NullPointerException follows.
                    boolean recordingValue = (Boolean) recording.getValue();
                    boolean ownershipValue = (Boolean) ownership.getValue();
                    String autoSyncProgressValue = (String) autoSyncProgress.getValue();

                    SettingsRingDeviceViewModel autoSyncModel = screen.getViewModel();
                    // Each callback below follows one pattern: it is rebuilt only when the object
                    // it captures changes instance or its remembered slot is empty, so
                    // DeviceSettingsScreen receives the same lambda across recompositions. Every
                    // rememberedValue call reads the next slot in order, so these blocks must run
                    // in the same sequence on every pass.
                    boolean autoSyncChanged = composer.changedInstance(autoSyncModel);
                    Object autoSyncRef = composer.rememberedValue();
                    if (autoSyncChanged || autoSyncRef == empty) {
                        autoSyncRef = (Function1<Boolean, Unit>) enabled -> { autoSyncModel.setAutoSyncEnabled(enabled); return Unit.INSTANCE; };
                        composer.updateRememberedValue(autoSyncRef);
                    }
                    Function1 onAutoSyncChanged = (Function1) (Function) autoSyncRef;
                    // The alarm state's string is passed through formatFirmwareVersion before it
                    // is shown.
                    String firmwareVersion = DeviceSettingsKt.formatFirmwareVersion((String) alarm.getValue());
                    FirmwareInfo firmware = (FirmwareInfo) ota.getValue();
                    boolean updateAvailable;
                    // Missing firmware info counts as no update available.
                    if (firmware != null && firmware.getUpdateAvailable()) {
                        updateAvailable = true;
                    } else {
                        updateAvailable = false;
                    }
                    // Takes a new list of the client holder map's values, in the map's iteration
                    // order.
                    List holders = CollectionsKt.toList((Iterable) ((Map) clientHolders.getValue()).values());
                    String selectedDeviceId = (String) selectedDevice.getValue();
//w                    CardBoundBook autoSyncValue = (CardBoundBook) autoSyncEnabled.getValue();
                    Map devicesValue = (Map) devices.getValue();

                    boolean activityThunkChanged = composer.changedInstance(screen);
                    Object activityThunkCached = composer.rememberedValue();
                    if (activityThunkChanged || activityThunkCached == empty) {
                        // Closes the activity when invoked.
                        activityThunkCached = (Function0<Unit>) () -> { screen.finish(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(activityThunkCached);
                    }
                    Function0 onActivityThunk = (Function0) activityThunkCached;

                    boolean activityConsumerChanged = composer.changedInstance(screen);
                    Object activityConsumerCached = composer.rememberedValue();
                    if (activityConsumerChanged || activityConsumerCached == empty) {
                        // The device-id callbacks from here on forward the id they receive from
                        // the settings UI to the activity or the view model.
                        activityConsumerCached = (Function1<String, Unit>) deviceId -> { screen.selectDevice(deviceId); return Unit.INSTANCE; };
                        composer.updateRememberedValue(activityConsumerCached);
                    }
                    Function1 onActivityConsumer = (Function1) activityConsumerCached;

                    SettingsRingDeviceViewModel reconnectModel = screen.getViewModel();
                    boolean reconnectChanged = composer.changedInstance(reconnectModel);
                    Object reconnectRef = composer.rememberedValue();
                    if (reconnectChanged || reconnectRef == empty) {
                        reconnectRef = (Function1<String, Unit>) deviceId -> { reconnectModel.requestReconnect(deviceId); return Unit.INSTANCE; };
                        composer.updateRememberedValue(reconnectRef);
                    }
                    Function1 onRequestReconnect = (Function1) (Function) reconnectRef;

                    SettingsRingDeviceViewModel showDeviceModel = screen.getViewModel();
                    boolean showDeviceChanged = composer.changedInstance(showDeviceModel);
                    Object showDeviceCached = composer.rememberedValue();
                    if (showDeviceChanged || showDeviceCached == empty) {
                        showDeviceCached = (Function1<String, Unit>) deviceId -> { showDeviceModel.showDevice(deviceId); return Unit.INSTANCE; };
                        composer.updateRememberedValue(showDeviceCached);
                    }
                    Function1 onShowDevice = (Function1) (Function) showDeviceCached;

                    boolean activityHandlerChanged = composer.changedInstance(screen);
                    Object activityHandlerCached = composer.rememberedValue();
                    if (activityHandlerChanged || activityHandlerCached == empty) {
                        activityHandlerCached = (Function1<String, Unit>) deviceId -> { screen.removeDevice(deviceId); return Unit.INSTANCE; };
                        composer.updateRememberedValue(activityHandlerCached);
                    }
                    Function1 onActivityHandler = (Function1) activityHandlerCached;

                    boolean bluetoothChanged = composer.changedInstance(screen);
                    Object bluetoothCached = composer.rememberedValue();
                    if (bluetoothChanged || bluetoothCached == empty) {
                        Function0<Unit> openBluetoothSettings = () -> { screen.showSettingsOrBluetooth(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(openBluetoothSettings);
                        bluetoothCached = openBluetoothSettings;
                    }
                    Function0 onOpenBluetoothSettings = (Function0) (Function) bluetoothCached;

                    boolean settingsCallbackChanged = composer.changedInstance(screen);
                    Object settingsCallbackCached = composer.rememberedValue();
                    if (settingsCallbackChanged || settingsCallbackCached == empty) {
                        settingsCallbackCached = (Function0<Unit>) () -> { screen.reload(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(settingsCallbackCached);
                    }
                    Function0 onSettingsCallback = (Function0) settingsCallbackCached;

                    boolean settingsThunkChanged = composer.changedInstance(screen);
                    Object settingsThunkCached = composer.rememberedValue();
                    if (settingsThunkChanged || settingsThunkCached == empty) {
                        settingsThunkCached = (Function0<Unit>) () -> { screen.refreshRingClient(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(settingsThunkCached);
                    }
                    Function0 onSettingsThunk = (Function0) settingsThunkCached;

                    SettingsRingDeviceViewModel wipeModel = screen.getViewModel();
                    boolean wipeChanged = composer.changedInstance(wipeModel);
                    Object wipeRef = composer.rememberedValue();
                    if (wipeChanged || wipeRef == empty) {
                        // Calls retryStorageWipe on the view model captured when the lambda was
                        // built; a new view model instance rebuilds it.
                        wipeRef = (Function0<Unit>) () -> { wipeModel.retryStorageWipe(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(wipeRef);
                    }
                    Function0 onRetryStorageWipe = (Function0) (Function) wipeRef;

                    boolean ringThunkChanged = composer.changedInstance(screen);
                    Object ringThunkCached = composer.rememberedValue();
                    if (ringThunkChanged || ringThunkCached == empty) {
                        // Opens RingConnectActivity on top of this screen with an explicit intent.
                        ringThunkCached = (Function0<Unit>) () -> { screen.startActivity(new Intent(screen, RingConnectActivity.class)); return Unit.INSTANCE; };
                        composer.updateRememberedValue(ringThunkCached);
                    }
                    Function0 onRingActivityThunk = (Function0) ringThunkCached;

                    // Also keyed on displayName, so a new name rebuilds the lambda; without that
                    // key confirmUnbind would keep receiving the name captured when the lambda was
                    // first remembered.
                    boolean deviceNameChanged = composer.changedInstance(screen) | composer.changed(displayName);
                    Object deviceNameCached = composer.rememberedValue();
                    if (deviceNameChanged || deviceNameCached == empty) {
                        deviceNameCached = (Function0<Unit>) () -> { screen.confirmUnbind(resolvedName); return Unit.INSTANCE; };
                        composer.updateRememberedValue(deviceNameCached);
                    }
                    Function0 onDeviceName = (Function0) deviceNameCached;

                    boolean ringTaskChanged = composer.changedInstance(screen);
                    Object ringTaskCached = composer.rememberedValue();
                    if (ringTaskChanged || ringTaskCached == empty) {
                        // Calls reload, like the settings callback above, but holds its own
                        // remembered slot and is passed as a separate argument.
                        ringTaskCached = (Function0<Unit>) () -> { screen.reload(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(ringTaskCached);
                    }
                    Function0 onRingActivityTask = (Function0) ringTaskCached;

                    boolean ringConsumerChanged = composer.changedInstance(screen);
                    Object ringConsumerCached = composer.rememberedValue();
                    if (ringConsumerChanged || ringConsumerCached == empty) {
                        ringConsumerCached = (Function1<Boolean, Unit>) enabled -> { screen.updateRingSetting(enabled); return Unit.INSTANCE; };
                        composer.updateRememberedValue(ringConsumerCached);
                    }
                    Function1 onRingActivityConsumer = (Function1) ringConsumerCached;

                    // changed(selectedDevice) compares the State object, not its value, but the
                    // lambda reads the value when called, so it always binds the currently
                    // selected id.
                    boolean selectedThunkChanged = composer.changedInstance(screen) | composer.changed(selectedDevice);
                    Object selectedThunkCached = composer.rememberedValue();
                    if (selectedThunkChanged || selectedThunkCached == empty) {
                        selectedThunkCached = (Function0<Unit>) () -> { screen.bindSelected((String) selectedDevice.getValue()); return Unit.INSTANCE; };
                        composer.updateRememberedValue(selectedThunkCached);
                    }
                    Function0 onSelectedDeviceThunk = (Function0) selectedThunkCached;

                    boolean selectedTaskChanged = composer.changedInstance(screen) | composer.changed(selectedDevice);
                    Object selectedTaskCached = composer.rememberedValue();
                    if (selectedTaskChanged || selectedTaskCached == empty) {
                        // Connects to the selected id read at call time, in the same way
                        // bindSelected is reached above.
                        selectedTaskCached = (Function0<Unit>) () -> { screen.connectSelected((String) selectedDevice.getValue()); return Unit.INSTANCE; };
                        composer.updateRememberedValue(selectedTaskCached);
                    }
                    Function0 onSelectedDeviceTask = (Function0) selectedTaskCached;

                    // Only offered while a device is selected and the loader flag is set
                    String currentDeviceId = (String) selectedDevice.getValue();
                    // The firmware update action needs both a selected device and a true
                    // deviceLoader value; otherwise the callback passed on is null.
                    if (currentDeviceId == null || !screen.deviceLoader.getValue()) {
                        currentDeviceId = null;
                    }
                    Function0 onDeviceIdName;
                    // The null and non-null cases open replace groups with different keys, so the
                    // remembered lambda exists only in the second group and the slots that follow
                    // stay aligned when the selection appears or disappears.
                    if (currentDeviceId == null) {
                        composer.startReplaceGroup(1276929368);
                        composer.endReplaceGroup();
                        onDeviceIdName = null;
                    } else {
                        composer.startReplaceGroup(1276929369);
                        final String shownDeviceId = currentDeviceId;
                        // Keyed on the activity, the device id and the display name, so moving the
                        // selection from one id to another rebuilds the lambda, and
                        // openFirmwareUpdate then receives the new id with the current name.
                        boolean deviceIdNameChanged = composer.changedInstance(screen) | composer.changed(currentDeviceId)
                                | composer.changed(displayName);
                        Object deviceIdNameCached = composer.rememberedValue();
                        if (deviceIdNameChanged || deviceIdNameCached == empty) {
                            deviceIdNameCached = (Function0<Unit>) () -> { screen.openFirmwareUpdate(shownDeviceId, resolvedName); return Unit.INSTANCE; };
                            composer.updateRememberedValue(deviceIdNameCached);
                        }
                        onDeviceIdName = (Function0) deviceIdNameCached;
                        composer.endReplaceGroup();
                    }
                    // The rebind dialog flags and the candidate are read directly from the view
                    // model's values rather than collected with collectAsState.
                    boolean ownershipDialogVisible = screen.getViewModel().rebindDialogVisible.getValue();
                    DeviceBindingOwner owner = screen.getViewModel().rebindCandidate.getValue();
                    // With no rebind candidate, the owner name passed on is null.
                    String ownerName = owner != null ? owner.getDisplayName() : null;

                    SettingsRingDeviceViewModel dismissSheetModel = screen.getViewModel();
                    boolean dismissSheetChanged = composer.changedInstance(dismissSheetModel);
                    Object dismissSheetRef = composer.rememberedValue();
                    if (dismissSheetChanged || dismissSheetRef == empty) {
                        // The rebind callbacks all go to the view model: dismiss the bound device
                        // sheet, request confirmation, then dismiss or confirm that confirmation.
                        dismissSheetRef = (Function0<Unit>) () -> { dismissSheetModel.dismissBoundDeviceSheet(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(dismissSheetRef);
                    }
                    Function0 onDismissBoundDeviceSheet = (Function0) (Function) dismissSheetRef;

                    SettingsRingDeviceViewModel requestRebindModel = screen.getViewModel();
                    boolean requestRebindChanged = composer.changedInstance(requestRebindModel);
                    Object requestRebindRef = composer.rememberedValue();
                    if (requestRebindChanged || requestRebindRef == empty) {
                        requestRebindRef = (Function0<Unit>) () -> { requestRebindModel.requestRebindConfirmation(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(requestRebindRef);
                    }
                    Function0 onRequestRebind = (Function0) (Function) requestRebindRef;

                    boolean rebindConfirmationVisible = screen.getViewModel().rebindConfirming.getValue();

                    SettingsRingDeviceViewModel dismissRebindModel = screen.getViewModel();
                    boolean dismissRebindChanged = composer.changedInstance(dismissRebindModel);
                    Object dismissRebindRef = composer.rememberedValue();
                    if (dismissRebindChanged || dismissRebindRef == empty) {
                        dismissRebindRef = (Function0<Unit>) () -> { dismissRebindModel.dismissRebindConfirmation(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(dismissRebindRef);
                    }
                    Function0 onDismissRebind = (Function0) (Function) dismissRebindRef;

                    SettingsRingDeviceViewModel confirmRebindModel = screen.getViewModel();
                    boolean confirmRebindChanged = composer.changedInstance(confirmRebindModel);
                    Object confirmRebindRef = composer.rememberedValue();
                    if (confirmRebindChanged || confirmRebindRef == empty) {
                        confirmRebindRef = (Function0<Unit>) () -> { confirmRebindModel.confirmRebind(); return Unit.INSTANCE; };
                        composer.updateRememberedValue(confirmRebindRef);
                    }
                    Function0 onConfirmRebind = (Function0) (Function) confirmRebindRef;

//w                    Gson gson = CardBoundBook.GSON;
                    // Arguments are positional and many share a type, notably the ThunkCallback
                    // ones, so swapping two still compiles; the order must follow the parameter
                    // list.
                    DeviceSettingsKt.DeviceSettingsScreen(deviceState, presentationValue, scanValue, sensorValue,
                            batteryStatus, displayName, deviceNameValue, extraText, displayedIdValue, recordingValue,
                            ownershipValue, autoSyncProgressValue, onAutoSyncChanged, firmwareVersion, updateAvailable,
                            holders, selectedDeviceId,
//w                            autoSyncValue,
                            devicesValue, onActivityThunk, onActivityConsumer,
                            onRequestReconnect, onShowDevice, onActivityHandler, onOpenBluetoothSettings,
                            onSettingsCallback, onSettingsThunk, onRetryStorageWipe, onRingActivityThunk, onDeviceName,
                            onRingActivityTask, onRingActivityConsumer, onSelectedDeviceThunk, onSelectedDeviceTask,
                            onDeviceIdName, ownershipDialogVisible, ownerName, onDismissBoundDeviceSheet,
                            onRequestRebind, rebindConfirmationVisible, onDismissRebind, onConfirmRebind, composer, 0, 0, 0, 0, 0);
                } else {
                    // When the Composer decides to skip, nothing above runs and this group keeps
                    // its previous output.
                    composer.skipToGroupEnd();
                }
                // Both branches return Unit, the result Kotlin expects of this function type.
                return Unit.INSTANCE;
            }
        }
    }
}
