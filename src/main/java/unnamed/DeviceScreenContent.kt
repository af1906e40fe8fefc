/*
 * Builds the device settings screen for one composition pass. It collects the view model's and
 * repository's flows, decides which firmware state belongs to the shown device, starts keyed
 * side-effect jobs and builds remembered click handlers, then passes all of it to
 * DeviceScreenContentKt.content. Every remembered object follows one pattern: read
 * composer.rememberedValue(), rebuild it when a captured key changed or the slot is
 * Composer.Empty, then store it. Because of this, the order of these reads must stay the same from
 * one composition to the next. Four per-device pending states (choice, phase, update state, flag)
 * are shared by the effect jobs and by the values shown.
 */
package unnamed

import com.google.gson.Gson
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.DeviceEventHandler
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.DeviceSyncJob
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.RefreshStatusJob
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.ConnectionStateResetJob
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.DismissDialogJob
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.ClearPendingStateJob
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.ConnectedStateJob
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.PendingActionJob
import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity.DialogStateJob
import com.lorleto.prirelia.common.ui.settings.devices.DeviceFormatting
import com.lorleto.prirelia.common.ui.settings.devices.DeviceSwitchAction
import java.util.Locale
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.mutableStateOf

/**
 * Composable lambda that holds the activity it reads state from and sends actions to. Most
 * remembered values use changedInstance(activity) as a key, so a new activity instance rebuilds
 * them.
 */
class DeviceScreenContent(
    @JvmField val activity: CardDeviceActivity,
) : Function2<Composer, Int, Unit> {
    /**
     * The caller's change bits arrive in `changed`. The body runs only when shouldExecute allows
     * it; otherwise the composer keeps the output it already has.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        val defaultIndex = CardDeviceActivity.DEFAULT_INDEX
        // The first flag is false only when the low two bits equal 2, which lets the composer skip
        // this group. The lowest bit is passed along as the second flag.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Each collect call returns a holder, and its .value is read further down. Some
            // holders, such as deviceAddress and connectionState, are also passed to jobs or to
            // composer.changed as whole objects.
            val connectionState = SnapshotStateKt.collect(activity.viewModel().repository.device.connectionState(), composer)
            val deviceName = SnapshotStateKt.collect(activity.viewModel().repository.deviceName, composer)
            val deviceStatus = SnapshotStateKt.collect(activity.viewModel().repository.device.status(), composer)
            val versionInfo = SnapshotStateKt.collect(activity.viewModel().repository.device.getVersion(), composer)
            val identity = SnapshotStateKt.collect(activity.viewModel().repository.device.identity(), composer)
            val connectionMode = SnapshotStateKt.collect(activity.viewModel().scanner.mode, composer)
            val busy = SnapshotStateKt.collect(activity.viewModel().busy, composer)
            val statusText = SnapshotStateKt.collect(activity.viewModel().statusText, composer)
            val deviceAddress = SnapshotStateKt.collect(activity.viewModel().repository.device.deviceAddress(), composer)
            // Read directly rather than collected. The raw object is the dismiss job's key, while
            // the address-filtered copy below feeds every other firmware value.
            val cardFirmwareUi = activity.viewModel().firmwareUi()
            val currentAddress = deviceAddress.value as String?
            val firmwareAddress = cardFirmwareUi.deviceAddress
            // Firmware state only applies when it belongs to the shown device.
            val activeFirmwareUi =
                if (firmwareAddress != null && currentAddress != null &&
                    AddressUtils.normalize(firmwareAddress) == AddressUtils.normalize(currentAddress)
                ) {
                    // Used only when both addresses exist and AddressUtils.normalize maps them to
                    // the same string.
                    cardFirmwareUi
                } else {
                    // A missing address on either side, or a mismatch, falls back to a fresh
                    // CardFirmwareUi. This keeps firmware data for another device off this screen.
                    CardFirmwareUi(61)
                }
            val updateAvailable = activeFirmwareUi.updateAvailable
            val upgradeChoice = activeFirmwareUi.upgradeChoice
            val updateState = SnapshotStateKt.collect(activity.viewModel().updateState, composer)
            val progress = SnapshotStateKt.collect(activity.viewModel().progress, composer)
            val upgradePhase = activeFirmwareUi.upgradePhase
            val boundBook = SnapshotStateKt.collect(activity.viewModel().repository.boundBook, composer)
            val registeredAddresses = SnapshotStateKt.collect(activity.viewModel().repository.registeredAddresses, composer)
            val syncInfo = SnapshotStateKt.collect(activity.viewModel().repository.syncInfo, composer)
            val records = SnapshotStateKt.collect(activity.viewModel().repository.device.records(), composer)
            val address = deviceAddress.value as String?
            val devices = SnapshotStateKt.collect(activity.viewModel().devices, composer)
            // Sentinel that rememberedValue returns for a slot that has never been written. Every
            // remember step below compares against it with ===.
            val empty = Composer.Empty

            val syncChanged = composer.changedInstance(activity)
            var syncJob = composer.rememberedValue()
            // Keyed only on the activity instance. The effect's own key is the constant Unit, so
            // that key never differs between compositions.
            if (syncChanged || syncJob === empty) {
                syncJob = DeviceSyncJob(activity, null)
                composer.updateRememberedValue(syncJob)
            }
            DeviceSettingsKt.effect(composer, syncJob as suspend TaskScope.() -> Unit, Unit)

            val connectionIdentity = identity.value as ConnectionIdentity?
            val labelSN = connectionIdentity?.labelSN
            val connectionKey = connectionState.value as ConnectionState?
            val refreshChanged = composer.changedInstance(activity)
            var refreshJob = composer.rememberedValue()
            if (refreshChanged || refreshJob === empty) {
                refreshJob = RefreshStatusJob(activity, null)
                composer.updateRememberedValue(refreshJob)
            }
            // The label serial number and the connection state value are both handed to effectWith
            // as keys.
            DeviceSettingsKt.effectWith(labelSN, connectionKey, refreshJob as suspend TaskScope.() -> Unit, composer)

            val connectionKey2 = connectionState.value as ConnectionState?
            val resetChanged = composer.changed(connectionState) or composer.changedInstance(activity)
            var resetJob = composer.rememberedValue()
            if (resetChanged || resetJob === empty) {
                // Captures the connectionState holder itself rather than its current value. It is
                // rebuilt when that holder or the activity changes.
                resetJob = ConnectionStateResetJob(activity, connectionState, null)
                composer.updateRememberedValue(resetJob)
            }
            DeviceSettingsKt.effect(composer, resetJob as suspend TaskScope.() -> Unit, connectionKey2)

            val addressKey = deviceAddress.value as String?
            val dismissChanged = composer.changed(cardFirmwareUi) or composer.changed(deviceAddress) or
                composer.changedInstance(activity)
            var dismissJob = composer.rememberedValue()
            if (dismissChanged || dismissJob === empty) {
                // Holds the unfiltered firmware object and the address holder. The effect is keyed
                // on the current address string.
                dismissJob = DismissDialogJob(cardFirmwareUi, activity, deviceAddress, null)
                composer.updateRememberedValue(dismissJob)
            }
            DeviceSettingsKt.effect(composer, dismissJob as suspend TaskScope.() -> Unit, addressKey)

            // Pending firmware states are reset whenever the shown device changes.
            val stateKey = (deviceAddress.value as String?) ?: ""
            // Each holder calls composer.changed(stateKey) again instead of reusing one result,
            // because every call compares against its own stored slot. When the shown address
            // changes, for example from one device to another, all four holders are recreated at
            // their initial values.
            val choiceKeyChanged = composer.changed(stateKey)
            var pendingChoice = composer.rememberedValue()
            if (choiceKeyChanged || pendingChoice === empty) {
                // Pending upgrade choice. It starts empty and is shown only when the firmware
                // object offers no choice.
                pendingChoice = mutableStateOf(null)
                composer.updateRememberedValue(pendingChoice)
            }
            val pendingChoiceState = pendingChoice as MutableStateHolder
            val phaseKeyChanged = composer.changed(stateKey)
            var pendingPhase = composer.rememberedValue()
            if (phaseKeyChanged || pendingPhase === empty) {
                // Pending upgrade phase. It starts empty and is used as a fallback for the shown
                // phase.
                pendingPhase = mutableStateOf(null)
                composer.updateRememberedValue(pendingPhase)
            }
            val pendingPhaseState = pendingPhase as MutableStateHolder
            val updateKeyChanged = composer.changed(stateKey)
            var pendingUpdate = composer.rememberedValue()
            if (updateKeyChanged || pendingUpdate === empty) {
                // Pending update state. It starts empty and is the only source of
                // shownUpdateState.
                pendingUpdate = mutableStateOf(null)
                composer.updateRememberedValue(pendingUpdate)
            }
            val pendingUpdateState = pendingUpdate as MutableStateHolder
            val flagKeyChanged = composer.changed(stateKey)
            var pendingFlag = composer.rememberedValue()
            if (flagKeyChanged || pendingFlag === empty) {
                // Pending flag. It starts false and is shared by the connected, pending-action and
                // dialog jobs.
                pendingFlag = mutableStateOf(false)
                composer.updateRememberedValue(pendingFlag)
            }
            val pendingFlagState = pendingFlag as MutableStateHolder

            val updateInProgress = UpdateStates.isInProgress(updateState.value as UpdateState)

            val clearChanged = composer.changed(activeFirmwareUi) or composer.changed(pendingChoiceState) or
                composer.changed(pendingPhaseState)
            var clearJob = composer.rememberedValue()
            if (clearChanged || clearJob === empty) {
                // Receives the filtered firmware object and the pending choice and phase holders.
                // It is restarted on the updateAvailable key.
                clearJob = ClearPendingStateJob(activeFirmwareUi, pendingChoiceState, pendingPhaseState, null)
                composer.updateRememberedValue(clearJob)
            }
            DeviceSettingsKt.effect(composer, clearJob as suspend TaskScope.() -> Unit, updateAvailable)

            val updateStateKey = updateState.value as UpdateState?
            val connectedChanged = composer.changed(updateState) or composer.changed(pendingFlagState) or
                composer.changed(pendingUpdateState) or composer.changed(pendingChoiceState) or
                composer.changed(pendingPhaseState)
            var connectedJob = composer.rememberedValue()
            if (connectedChanged || connectedJob === empty) {
                // Watches the live update state and can write to any of the four pending holders
                // it receives. It is keyed on the current UpdateState value.
                connectedJob = ConnectedStateJob(
                    updateState,
                    pendingFlagState,
                    pendingUpdateState,
                    pendingChoiceState,
                    pendingPhaseState,
                    null,
                )
                composer.updateRememberedValue(connectedJob)
            }
            DeviceSettingsKt.effect(composer, connectedJob as suspend TaskScope.() -> Unit, updateStateKey)

            val pendingActionChanged = composer.changed(upgradePhase) or composer.changed(pendingFlagState) or
                composer.changed(pendingUpdateState) or composer.changed(pendingPhaseState) or
                composer.changedInstance(activity)
            var pendingActionJob = composer.rememberedValue()
            if (pendingActionChanged || pendingActionJob === empty) {
                // Keyed on the firmware's upgrade phase. It also receives the activity, so it can
                // act on the device once that phase is reached.
                pendingActionJob = PendingActionJob(
                    upgradePhase,
                    activity,
                    pendingFlagState,
                    pendingUpdateState,
                    pendingPhaseState,
                    null,
                )
                composer.updateRememberedValue(pendingActionJob)
            }
            DeviceSettingsKt.effect(composer, pendingActionJob as suspend TaskScope.() -> Unit, upgradePhase)

            // A null choice is turned into -1 so it can be compared as an Int. For example, a
            // change from no choice to the first enum constant goes from -1 to 0 and counts as a
            // change.
            val dialogChanged = composer.changed(upgradeChoice?.ordinal ?: -1) or
                composer.changed(pendingChoiceState) or composer.changed(pendingPhaseState) or
                composer.changed(pendingUpdateState) or composer.changed(pendingFlagState) or
                composer.changedInstance(activity)
            var dialogJob = composer.rememberedValue()
            if (dialogChanged || dialogJob === empty) {
                dialogJob = DialogStateJob(
                    upgradeChoice,
                    activity,
                    pendingChoiceState,
                    pendingPhaseState,
                    pendingUpdateState,
                    pendingFlagState,
                    null,
                )
                composer.updateRememberedValue(dialogJob)
            }
            DeviceSettingsKt.effect(composer, dialogJob as suspend TaskScope.() -> Unit, upgradeChoice)

            // Details are hidden while an update is available but not yet running.
            val hideDetails = updateAvailable && !updateInProgress
            var shownPhase: FirmwareUpgradePhase? = upgradePhase
            // When no update is available and none is running, the firmware phase is shown, or the
            // pending phase if that is null. In any other case no phase is shown. For example,
            // with updateAvailable false, no update running, upgradePhase null and a pending phase
            // P, shownPhase becomes P; with updateAvailable true, it becomes null.
            if (!updateAvailable && !updateInProgress) {
                if (shownPhase == null) {
                    shownPhase = pendingPhaseState.value as FirmwareUpgradePhase?
                }
            } else {
                shownPhase = null
            }

            val mode = connectionMode.value as ConnectionMode
            val activeAddress = activity.viewModel().scanner.activeAddress()
            val shownAddress = deviceAddress.value as String?
            // Actions are locked while the scanner is busy with this device.
            val locked = mode != ConnectionMode.Idle && AddressUtils.sameAddress(activeAddress, shownAddress)

            val connection = connectionState.value as ConnectionState?
            val name = deviceName.value as String?
            val status = deviceStatus.value as DeviceStatus?
            val version = versionInfo.value as VersionInfo?
            val versionText = DeviceFormatting.formatVersion(version?.version)
            val identityInfo = identity.value as ConnectionIdentity?
            val modeValue = connectionMode.value as ConnectionMode?
            val isBusy = busy.value as Boolean
            val statusMessage = statusText.value as String?
            val firmwareAvailable = activeFirmwareUi.updateAvailable
            // The firmware's own choice wins, and the pending choice is the fallback. Both are
            // suppressed while hideDetails is true.
            val shownChoice =
                if (hideDetails) null else upgradeChoice ?: pendingChoiceState.value as FirmwareUpgradeChoice?
            val versionName = if (hideDetails) null else activeFirmwareUi.versionName
            val notes = if (hideDetails) null else activeFirmwareUi.notes
            val phaseMessage = if (shownPhase != null) activity.phaseMessage(shownPhase) else null
            // With no phase, or when activity.phaseMessage returns null, an empty message is
            // passed on.
            val message = phaseMessage ?: ""
            // Only the pending update state is shown here. The live state goes to content
            // separately as currentUpdateState.
            val shownUpdateState = if (hideDetails) null else pendingUpdateState.value as UpdateState?
            val networkState = activity.viewModel().networkState.value as NetworkState?
            val currentUpdateState = updateState.value as UpdateState?
            val progressValue = (progress.value as Number).toDouble().toFloat()
            val syncEnabled = activity.viewModel().isSyncEnabled()
            val needsConfirmation = upgradeChoice == FirmwareUpgradeChoice.NeedsConfirmation
            val boundBookValue = boundBook.value as CardBoundBook?
            val recordMap = records.value as Map<*, *>?
            val deviceList = CollectionUtils.toList((devices.value as Map<*, *>).values)

            var signal = activity.viewModel().signal.value as ValuePair?
            val signalText: String
            if (signal != null) {
                // The signal pair holds an address and a strength. It is dropped when its address
                // doesn't match the shown address under StringUtils.textEquals with its third
                // argument set to true.
                if (!StringUtils.textEquals(signal.first as String?, address, true)) {
                    signal = null
                }
                signalText = if (signal != null) {
                    // For example, a pair whose second value is -62 is shown as "-62 dBm". A
                    // non-matching or absent signal shows "--".
                    StringConcat.concat((signal.second as Number).toInt(), " dBm")
                } else {
                    "--"
                }
            } else {
                signalText = "--"
            }

            val synced: Boolean
            // Without a sync entry for the current address, the device counts as not synced.
            if ((syncInfo.value as Map<String?, Any?>)[deviceAddress.value as String?] != null) {
                val info = (syncInfo.value as Map<String?, Any?>)[deviceAddress.value as String?] as SyncInfo?
                val syncTime = info?.timestamp
                val record = (records.value as Map<String?, Any?>)[deviceAddress.value as String?] as RecordInfo?
                synced = syncTime == record?.timestamp
            } else {
                synced = false
            }

            val switchChanged = composer.changedInstance(activity)
            var switchDevice = composer.rememberedValue()
            if (switchChanged || switchDevice === empty) {
                // Handle bound to the activity instance that forwards one DeviceSwitchAction
                // argument to the activity's switchDevice. It is rebuilt only when the activity
                // changes.
                val functionReference = DeviceEventHandler(
                    1,
                    activity,
                    CardDeviceActivity::class.java,
                    "switchDevice",
                    "switchDevice(Lcom/lorleto/prirelia/common/ui/settings/devices/DeviceSwitchAction;)V",
                    0,
                )
                composer.updateRememberedValue(functionReference)
                switchDevice = functionReference
            }
            val switchDeviceFunction = switchDevice as FunctionHandle

            // The address click handler exists only when an address is known and the activity's
            // addressActionEnabled flag is true.
            val clickAddress =
                if (address != null && activity.addressActionEnabled.value as Boolean) address else null
            val onAddressClick: (() -> Unit)?
            if (clickAddress == null) {
                // Each branch opens a replace group with its own key, so the two branches keep
                // separate slots. The null branch stores nothing.
                composer.startReplaceGroup(1884059272)
                composer.endReplaceGroup()
                onAddressClick = null
            } else {
                composer.startReplaceGroup(1884059273)
                // Captures the boundBook holder along with the address, so a new holder also
                // rebuilds the handler.
                val addressChanged = composer.changedInstance(activity) or composer.changed(clickAddress) or
                    composer.changed(boundBook)
                var addressAction = composer.rememberedValue()
                if (addressChanged || addressAction === empty) {
                    addressAction = AddressClickAction(activity, clickAddress, boundBook)
                    composer.updateRememberedValue(addressAction)
                }
                onAddressClick = addressAction as () -> Unit
                composer.endReplaceGroup()
            }

            val registered = registeredAddresses.value as Set<*>
            // Uppercased with Locale.ROOT so locale-specific case rules can't change the string
            // before the set lookup. A lowercase address matches only an uppercase entry in the
            // set.
            val upperAddress = (deviceAddress.value as String?)?.uppercase(Locale.ROOT)
            val isRegistered = CollectionUtils.contains(registered, upperAddress)

            // Handlers that capture `locked` are rebuilt when it flips, so they always hold the
            // current value. Back, help, dismiss and option selection capture only the activity.
            val refreshActionChanged = composer.changed(locked) or composer.changedInstance(activity)
            var refreshAction = composer.rememberedValue()
            if (refreshActionChanged || refreshAction === empty) {
                refreshAction = RefreshAction(activity, locked)
                composer.updateRememberedValue(refreshAction)
            }
            val onRefresh = refreshAction as () -> Unit
            val onSwitchDevice = switchDeviceFunction as (DeviceSwitchAction) -> Unit

            val backChanged = composer.changedInstance(activity)
            var backAction = composer.rememberedValue()
            if (backChanged || backAction === empty) {
                backAction = BackAction(activity)
                composer.updateRememberedValue(backAction)
            }
            val onBack = backAction as () -> Unit

            val helpChanged = composer.changedInstance(activity)
            var helpAction = composer.rememberedValue()
            if (helpChanged || helpAction === empty) {
                helpAction = HelpAction(activity)
                composer.updateRememberedValue(helpAction)
            }
            val onHelp = helpAction as () -> Unit

            val updateChanged = composer.changed(locked) or composer.changedInstance(activity)
            var updateAction = composer.rememberedValue()
            if (updateChanged || updateAction === empty) {
                updateAction = UpdateAction(activity, locked)
                composer.updateRememberedValue(updateAction)
            }
            val onUpdate = updateAction as () -> Unit

            val confirmChanged = composer.changed(locked) or composer.changedInstance(activity)
            var confirmAction = composer.rememberedValue()
            if (confirmChanged || confirmAction === empty) {
                confirmAction = ConfirmUpdateAction(activity, locked)
                composer.updateRememberedValue(confirmAction)
            }
            val onConfirmUpdate = confirmAction as () -> Unit

            val dismissActionChanged = composer.changedInstance(activity)
            var dismissAction = composer.rememberedValue()
            if (dismissActionChanged || dismissAction === empty) {
                dismissAction = DismissAction(activity)
                composer.updateRememberedValue(dismissAction)
            }
            val onDismiss = dismissAction as () -> Unit

            val optionChanged = composer.changedInstance(activity)
            var optionAction = composer.rememberedValue()
            if (optionChanged || optionAction === empty) {
                optionAction = OptionSelectedAction(activity)
                composer.updateRememberedValue(optionAction)
            }
            val onOptionSelected = optionAction as (Any?) -> Unit

            val renameChanged = composer.changed(locked) or composer.changedInstance(activity)
            var renameAction = composer.rememberedValue()
            if (renameChanged || renameAction === empty) {
                renameAction = RenameAction(activity, locked)
                composer.updateRememberedValue(renameAction)
            }
            val onRename = renameAction as () -> Unit

            val unbindChanged = composer.changed(locked) or composer.changedInstance(activity)
            var unbindAction = composer.rememberedValue()
            if (unbindChanged || unbindAction === empty) {
                unbindAction = UnbindAction(activity, locked)
                composer.updateRememberedValue(unbindAction)
            }
            val onUnbind = unbindAction as () -> Unit

            val resetActionChanged = composer.changed(locked) or composer.changedInstance(activity)
            var resetAction = composer.rememberedValue()
            if (resetActionChanged || resetAction === empty) {
                resetAction = ResetAction(activity, locked)
                composer.updateRememberedValue(resetAction)
            }
            val onReset = resetAction as () -> Unit

            val syncActionChanged = composer.changed(locked) or composer.changedInstance(activity)
            var syncAction = composer.rememberedValue()
            if (syncActionChanged || syncAction === empty) {
                syncAction = SyncAction(activity, locked)
                composer.updateRememberedValue(syncAction)
            }
            val onSync = syncAction as () -> Unit

            val exportChanged = composer.changed(locked) or composer.changedInstance(activity)
            var exportAction = composer.rememberedValue()
            if (exportChanged || exportAction === empty) {
                exportAction = ExportAction(activity, locked)
                composer.updateRememberedValue(exportAction)
            }
            val onExport = exportAction as () -> Unit

            val recordChanged = composer.changed(locked) or composer.changedInstance(activity)
            var recordAction = composer.rememberedValue()
            if (recordChanged || recordAction === empty) {
                recordAction = RecordAction(activity, locked)
                composer.updateRememberedValue(recordAction)
            }
            val onRecord = recordAction as () -> Unit

            val debugChanged = composer.changed(locked) or composer.changedInstance(activity)
            var debugAction = composer.rememberedValue()
            if (debugChanged || debugAction === empty) {
                debugAction = DebugAction(activity, locked)
                composer.updateRememberedValue(debugAction)
            }
            val onDebug = debugAction as () -> Unit

            val gson: Gson = CardBoundBook.GSON
            // The argument order must match content's parameters exactly. Many neighbouring
            // arguments share a type (Booleans, nullable strings, no-argument lambdas), so
            // swapping two of them would still compile.
            DeviceScreenContentKt.content(
                connection,
                name,
                status,
                versionText,
                identityInfo,
                modeValue,
                locked,
                isBusy,
                statusMessage,
                firmwareAvailable,
                hideDetails,
                shownChoice,
                versionName,
                notes,
                shownPhase,
                message,
                shownUpdateState,
                networkState,
                currentUpdateState,
                progressValue,
                syncEnabled,
                needsConfirmation,
                boundBookValue,
                recordMap,
                address,
                deviceList,
                signalText,
                onRefresh,
                synced,
                onSwitchDevice,
                onAddressClick,
                onBack,
                onHelp,
                onUpdate,
                onConfirmUpdate,
                onDismiss,
                onOptionSelected,
                onRename,
                onUnbind,
                onReset,
                onSync,
                onExport,
                onRecord,
                isRegistered,
                onDebug,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
