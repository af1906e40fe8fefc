/*
 * Runs a firmware update of a card device over a link. It checks battery, foreground state,
 * account and target MAC, may download a release file, transfers the file, and then waits for the
 * device to reboot and reconnect before verifying the firmware version it reports. Progress is
 * published through three state flows, which the entry points, transferFirmware and the failure
 * helpers write. Checks are repeated after each suspending step, so a change of account,
 * connection or MAC in between ends the run with a failure result. runUpdate serializes runs with
 * a mutex and a per-MAC session lease, and releases both in finally blocks even when cancelled.
 */
package unnamed

import java.io.File
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber

class CardFirmwareUpdater(
    private val cardConnector: BookState,
    private val cardBinder: CardBinder,
    cardBindManager: CardBindManager,
    ring: RingRepository,
) {

    /**
     * Invoked with a MAC in runUpdate to get the session whose OTA lease must be acquired before
     * an update may start.
     */
    private val dataStore = CardStateSource(cardBinder, 1)

    /**
     * Its source supplies the current account, which every matchesTaskId check compares against
     * the target.
     */
    private val accountProvider = SourceCallAction(cardBinder)

    /**
     * Used by waitForReboot after a reboot when no reconnect has been recorded yet. It does
     * nothing unless hardware entry is enabled and the binder's key equals the account key passed
     * as target.
     */
    private val checkAction: suspend (String, String) -> Unit = { path, target ->
        val enabled = HardwareEntryAccess.instance.computeEnabled(cardBinder.application)
        if (enabled && cardBinder.buildKey() == target) {
            cardBinder.prepareAdapter()
            cardBinder.cardPolicy.checkCardPolicy(path, StringUtils2.afterDelimiter('#', target, target))
        }
    }

    /**
     * Downloads the release described by the FirmwareInfo on IoDispatcher and returns the
     * resulting file. downloadFirmware calls it only after prepareDevice has passed.
     */
    private val releaseInfoAction: suspend (FirmwareInfo) -> File = { firmware ->
        val holder = FirmwareFileHolder()
        @Suppress("UNCHECKED_CAST")
        val download =
            FirmwareDownloadContinuation(firmware, ring, holder, null) as suspend CoroutineScope.() -> File
        withContext(IoDispatcher.instance, download)
    }

    /**
     * Asks the bind manager for firmware info for the model and version the device reports. A null
     * result means no info, which fetchUpdateInfo reports as not found.
     */
    private val transferAction: suspend (BindingResponse) -> FirmwareInfo? = { response ->
        cardBindManager.checkFirmware(response.model, response.firmwareVersion, "C1")
    }

    /**
     * Invoked with the target MAC to get the value that matchesTaskEntry checks against the target
     * and the link generation.
     */
    private val keyProvider = KeyProvider(cardBinder, 0)

    /**
     * Taken with tryLock, so a second runUpdate during an active one returns Busy at once instead
     * of waiting.
     */
    private val updateMutex = Mutex()

    /**
     * Starts Idle and is set to Downloading, Transferring, Verified or Failed as a run proceeds.
     * resetIfFinished and an AccountChanged failure set it back to Idle.
     */
    private val statusState = kotlinx.coroutines.flow.MutableStateFlow<BatteryState?>(
        BatteryState.Idle
    )
    val status: StateFlow<BatteryState?> = statusState.asStateFlow()

    private val progressState = kotlinx.coroutines.flow.MutableStateFlow<Double?>(0.0)
    val progress: StateFlow<Double?> = progressState.asStateFlow()

    /**
     * runUpdate stores the target MAC here. It is cleared to null on reset or on an AccountChanged
     * failure.
     */
    private val selectedVersionState = kotlinx.coroutines.flow.MutableStateFlow<String?>(null)
    val selectedVersion: StateFlow<String?> = selectedVersionState.asStateFlow()

    val bluetoothState: StateFlow<Boolean?> = cardBinder.bluetoothAvailable

    /**
     * Sends a local file without downloading: version is null and force is true. Any failure from
     * prepareDevice is returned as is. Otherwise preconditions and authorization are checked again
     * before the transfer. The flags array is passed on to the transfer coroutine.
     */
    suspend fun startUpdate(
        file: File,
        target: CardOtaTarget,
        link: CardLinkClient,
        enabled: () -> Boolean,
        flags: BooleanArray,
    ): UpdateResult? {
        // A non-null result means a check failed and the state flows were already updated through
        // failWith.
        val prepared = prepareDevice(target, link, enabled)
        if (prepared != null) return prepared
        val failure = checkPreconditions(target, link, enabled)
        if (failure != null) {
            return failWith(target, failure)
        }
        // Authorization is checked again, with the generation read fresh from the link.
        if (
            !DownloadTaskUtils.matchesTaskEntry(
                target,
                link.generation(),
                keyProvider(target.mac),
            )
        ) {
            return failWith(target, UpdateFailure.NotAuthorized)
        }
        return transferFirmware(file, null, true, target, link, enabled, flags)
    }

    /**
     * Like startUpdate, but it first downloads the release and then transfers it with force false,
     * naming the release's version as the expected one.
     */
    suspend fun downloadFirmware(
        firmware: FirmwareInfo,
        target: CardOtaTarget,
        link: CardLinkClient,
        enabled: () -> Boolean,
        flags: BooleanArray,
    ): UpdateResult? {
        val prepared = prepareDevice(target, link, enabled)
        if (prepared != null) return prepared
        // Progress and status are reset before the download, so observers see Downloading starting
        // from zero.
        progressState.value = 0.0
        statusState.value = BatteryState.Downloading
        val versionName = firmware.versionName
        // Trimmed version name, or empty when none is given. It is passed to transferFirmware as
        // the expected version.
        val label = versionName?.let { it.trim().toString() } ?: ""
        val file = releaseInfoAction(firmware)
        // The download suspends, so foreground, account and connection are checked again before
        // the transfer.
        val failure = checkPreconditions(target, link, enabled)
        if (failure != null) {
            return failWith(target, failure)
        }
        if (
            !DownloadTaskUtils.matchesTaskEntry(
                target,
                link.generation(),
                keyProvider(target.mac),
            )
        ) {
            return failWith(target, UpdateFailure.NotAuthorized)
        }
        return transferFirmware(file, label, false, target, link, enabled, flags)
    }

    /**
     * Waits up to 60 s for the reboot flag, then up to 60 s more for a reconnect time. It then
     * accepts only a link whose connectedAt is after baseline and not before reconnectAt. Example:
     * baseline 1000 and reconnectAt 1500 pass with connectedAt 1600, but connectedAt 1400 falls
     * through to ReconnectFailed.
     */
    suspend fun waitForReboot(
        target: CardOtaTarget,
        baseline: Long,
        transferred: String?,
        tracker: ConnectionTracker,
    ): UpdateResult {
        val reconnectFailed = UpdateFailure.ReconnectFailed
        val accountChanged = UpdateFailure.AccountChanged
        // A lambda, so each call reads the current account again after the preceding suspension.
        val changed = {
            !DownloadTaskUtils.matchesTaskId(target, accountProvider.source.currentAccount())
        }
        // A reboot already recorded skips the wait. Otherwise a timeout yields null, which makes
        // rebooted false.
        val rebooted = tracker.state.value.rebooted ||
            withTimeoutOrNull(60000L) {
                tracker.state.first { it.rebooted }
            } != null
        // The account is checked before the reboot timeout, so AccountChanged takes priority over
        // ReconnectFailed.
        if (changed()) {
            return UpdateResult.Failed(accountChanged)
        }
        if (!rebooted) {
            val message = LogFormatter.join(
                "transferred ",
                transferred ?: "local package",
                ", wait reboot timed out",
            )
            Timber.tag("CardOta").d(message)
            return UpdateResult.Failed(reconnectFailed)
        }
        // checkAction runs only while no reconnect is recorded and the MAC is not blank. Errors
        // from it other than cancellation are ignored.
        if (tracker.state.value.reconnectedAt == null) {
            if (!target.mac.isBlank()) {
                try {
                    checkAction(target.mac, target.accountKey)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Failure here is tolerated; the reconnect is still awaited below.
                }
            }
        }
        // State is read again after checkAction. If there is still no reconnect time, the first
        // non-null reconnectedAt is awaited.
        var reconnectAt = tracker.state.value.reconnectedAt
        if (reconnectAt == null) {
            reconnectAt = withTimeoutOrNull(60000L) {
                tracker.state.mapNotNull { it.reconnectedAt }.first()
            }
        }
        if (changed()) {
            return UpdateResult.Failed(accountChanged)
        }
        if (reconnectAt == null) {
            val message =
                "rebooted but reconnect timed out, expected " + (transferred ?: "new version")
            Timber.tag("CardOta").d(message)
            return UpdateResult.Failed(reconnectFailed)
        }
        // If no link is found for the MAC, or its connection times fail either check, the method
        // ends with ReconnectFailed.
        val link = cardConnector.findLink(target.mac)
        if (link != null) {
            val connectedAt = link.connectedAt
            val connectedAfterOta = connectedAt > baseline
            if (connectedAfterOta) {
                if (connectedAt >= reconnectAt) {
                    // Both reads tolerate errors by yielding null. A null then reaches the MAC
                    // comparison or the null-version check below.
                    val bleMac = try {
                        link.bindingStatus().data.bleMac
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                    val response = try {
                        link.fetchBindingStatus()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        null
                    }
                    if (changed()) {
                        return UpdateResult.Failed(accountChanged)
                    }
                    // Only the version is taken from the response; the MAC compared below comes
                    // from bindingStatus.
                    val version = response?.firmwareVersion
                    if (
                        !MacAddressKt.macAddressesEqual(
                            bleMac,
                            target.mac,
                        )
                    ) {
                        return UpdateResult.Failed(UpdateFailure.TargetChanged)
                    }
                    // The device answered but no version could be read, so the result is a generic
                    // failure.
                    if (version == null) {
                        return UpdateResult.Failed(UpdateFailure.Failed)
                    }
                    // Compares trimmed, ROOT-lowercased strings. For example, an expected " V2.1 "
                    // matches a reported "v2.1", while an empty reported version never matches.
                    if (transferred != null) {
                        val actual = version.trim().toString()
                        val lowerActual = LocaleUtils.lowercase(Locale.ROOT, actual, Locale.ROOT)
                        val lowerExpected =
                            LocaleUtils.lowercase(
                                Locale.ROOT,
                                transferred.trim().toString(),
                                Locale.ROOT,
                            )
                        val versionMatches =
                            lowerActual.isNotEmpty() && lowerActual == lowerExpected
                        if (!versionMatches) {
                            return UpdateResult.Failed(UpdateFailure.VersionMismatch)
                        }
                    }
                    // With a local package (transferred is null), any reported version counts as
                    // success.
                    return UpdateResult.Success(version)
                }
            }
        }
        return UpdateResult.Failed(reconnectFailed)
    }

    /**
     * AccountChanged resets all three flows to their idle values instead of showing Failed. Every
     * other reason only sets Failed.
     */
    fun updateErrorState(reason: UpdateFailure) {
        val isAccountChanged = reason == UpdateFailure.AccountChanged
        if (isAccountChanged) {
            statusState.value = BatteryState.Idle
            progressState.value = 0.0
            selectedVersionState.value = null
            return
        }
        statusState.value = BatteryState.Failed
    }

    /**
     * All values are read first. The order of the tests then decides which reason is returned:
     * foreground, then account, then connection and MAC. The MAC comes from the identity flow and
     * falls back to link.bleMac(). A link that is not connected counts as Disconnected whatever
     * its state flow holds.
     */
    fun checkPreconditions(
        target: CardOtaTarget,
        link: CardLinkClient,
        foreground: () -> Boolean,
    ): UpdateFailure? {
        val isForeground = foreground()
        val value = link.deviceIdentity().value
        val bleMac = value?.bleMac ?: link.bleMac()
        val connection = if (link.isConnected()) {
            link.connectionState().value
        } else {
            ConnectionState5.Disconnected
        }
        val currentAccount = accountProvider.source.currentAccount()
        if (!isForeground) {
            return UpdateFailure.NotForeground
        }
        if (!DownloadTaskUtils.matchesTaskId(target, currentAccount)) {
            return UpdateFailure.AccountChanged
        }
        if (
            connection != ConnectionState5.Connected ||
            !MacAddressKt.macAddressesEqual(bleMac, target.mac)
        ) {
            return UpdateFailure.TargetChanged
        }
        return null
    }

    /**
     * Besides returning the result, it updates the state flows. The reason is replaced by
     * AccountChanged whenever the current account no longer matches the target.
     */
    fun failWith(target: CardOtaTarget, reason: UpdateFailure): UpdateResult.Failed {
        var resolved = reason
        if (
            !DownloadTaskUtils.matchesTaskId(target, accountProvider.source.currentAccount())
        ) {
            resolved = UpdateFailure.AccountChanged
        }
        updateErrorState(resolved)
        return UpdateResult.Failed(resolved)
    }

    /**
     * Looks up the link for the given id and throws MessageException4 when there is none. A null
     * info, or a missing updateAvailable flag, counts as not updatable.
     */
    suspend fun fetchUpdateInfo(accountId: String): CardFirmwareInspection {
        val link = cardConnector.findLink(accountId)
            ?: throw MessageException4("not connected", 0)
        val response = link.fetchBindingStatus()
        val info = transferAction(response)
        val updatable = info?.updateAvailable == true
        val scheme = info?.otaScheme
        val versionName = info?.versionName
        val fileSize: Long? = info?.fileSize
        val infoFound = info != null
        val status = FirmwareStatusFactory.create(
            updatable,
            scheme,
            versionName,
            fileSize,
            infoFound,
        )
        return CardFirmwareInspection(status, info)
    }

    /**
     * The battery is read with a 5000 ms argument, and anything below 30 percent fails (29 fails,
     * 30 passes). Preconditions, the MAC from the binding status and authorization follow in that
     * order. A null result means every check passed.
     */
    suspend fun prepareDevice(
        target: CardOtaTarget,
        link: CardLinkClient,
        enabled: () -> Boolean,
    ): UpdateResult? {
        val battery = link.batteryStatus(5000L)
        if (battery.leftPercent < 30) {
            return failWith(target, UpdateFailure.LowBattery)
        }
        val failure = checkPreconditions(target, link, enabled)
        if (failure != null) {
            return failWith(target, failure)
        }
        // A failed binding-status read leaves a null MAC for the comparison below.
        val mac = try {
            link.bindingStatus().data.bleMac
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        val macMatches = MacAddressKt.macAddressesEqual(mac, target.mac)
        if (!macMatches) {
            return failWith(target, UpdateFailure.TargetChanged)
        }
        // bindingStatus suspends, so the preconditions are checked again after it.
        val recheck = checkPreconditions(target, link, enabled)
        if (recheck != null) {
            return failWith(target, recheck)
        }
        if (
            !DownloadTaskUtils.matchesTaskEntry(
                target,
                link.generation(),
                keyProvider(target.mac),
            )
        ) {
            return failWith(target, UpdateFailure.NotAuthorized)
        }
        return null
    }

    /**
     * Resets only from Verified or Failed. Idle and in-progress states are left untouched.
     */
    fun resetIfFinished() {
        val state = statusState.value
        val isVerified = state == BatteryState.Verified
        val isFailed = state == BatteryState.Failed
        if (!isVerified) {
            if (!isFailed) {
                return
            }
        }
        statusState.value = BatteryState.Idle
        progressState.value = 0.0
        selectedVersionState.value = null
    }

    /**
     * Preconditions are checked before locking, so a rejected call never takes the mutex. Failures
     * before the lock are returned directly, without failWith. Resources are taken in the order
     * mutex, session lease, OtaGuard, and finally blocks release them in reverse.
     */
    suspend fun runUpdate(
        target: CardOtaTarget,
        enabled: () -> Boolean,
        action: suspend (String, String) -> Any?,
    ): UpdateResult {
        val link = cardConnector.findLink(target.mac)
            ?: return UpdateResult.Failed(UpdateFailure.TargetChanged)
        val failure = checkPreconditions(target, link, enabled)
        if (failure != null) {
            return UpdateResult.Failed(failure)
        }
        val locked = updateMutex.tryLock(null)
        if (!locked) {
            return UpdateResult.Failed(UpdateFailure.Busy)
        }
        try {
            val session = dataStore(target.mac)
            val lease = session.acquire(SessionPurpose.Ota)
                ?: return UpdateResult.Failed(UpdateFailure.Busy)
            statusState.value = BatteryState.Idle
            progressState.value = 0.0
            selectedVersionState.value = target.mac
            // Shared with the step and cleanup coroutines. After an exception, flags[0] decides
            // whether link.resetSession is called.
            val flags = BooleanArray(1)
            // Holds the OtaGuard result so that the release coroutine can see it. It stays null if
            // acquire throws.
            val guard = Ref.ObjectRef<Any?>()
            try {
                return try {
                    guard.element = OtaGuard.acquire()
                    val steps = OtaStepsCoroutine(action, link, flags, null)
                    @Suppress("UNCHECKED_CAST")
                    val otaSession =
                        OtaSessionCoroutine(steps, this, target, null) as suspend CoroutineScope.() -> UpdateResult
                    coroutineScope(otaSession)
                } catch (e: CancellationException) {
                    @Suppress("UNCHECKED_CAST")
                    val cleanup =
                        TransactionCleanupCoroutine(flags, this, target, link, null) as suspend CoroutineScope.() -> Any?
                    withContext(NonCancellable, cleanup)
                    throw e
                } catch (e: Exception) {
                    val message = "upgrade failed: " + e.message
                    // Timber priority 5 (warn) for ProbeException, 6 (error) for any other
                    // exception.
                    val code = if (e is ProbeException) 5 else 6
                    Timber.tag("CardOta").log(code, e, message)
                    if (flags[0]) {
                        try {
                            link.resetSession()
                        } catch (c: CancellationException) {
                            throw c
                        } catch (ignored: Exception) {
                            // The original failure is reported instead.
                        }
                    }
                    // The error code of an EnumErrorWrapper becomes the reason. Any other
                    // exception becomes Failed.
                    val reason = (e as? EnumErrorWrapper)?.errorCode ?: UpdateFailure.Failed
                    failWith(target, reason)
                }
            } finally {
                // The release also runs under NonCancellable, so the lease and guard are let go
                // even on cancellation.
                @Suppress("UNCHECKED_CAST")
                val release =
                    SessionReleaseCoroutine(session, lease, guard, null) as suspend CoroutineScope.() -> Any?
                withContext(NonCancellable, release)
            }
        } finally {
            updateMutex.unlock(null)
        }
    }

    /**
     * Checks preconditions and authorization again, chooses fast mode when fastOtaInfo reports
     * fast, logs a summary, and runs the transfer coroutine with a ConnectionTracker created for
     * this MAC and generation.
     */
    suspend fun transferFirmware(
        file: File,
        version: String?,
        force: Boolean,
        target: CardOtaTarget,
        link: CardLinkClient,
        enabled: () -> Boolean,
        flags: BooleanArray,
    ): UpdateResult? {
        val failure = checkPreconditions(target, link, enabled)
        val mac = target.mac
        if (failure != null) {
            return failWith(target, failure)
        }
        if (!DownloadTaskUtils.matchesTaskEntry(target, link.generation(), keyProvider(mac))) {
            return failWith(target, UpdateFailure.NotAuthorized)
        }
        val info = link.fastOtaInfo().value
        // An absent fastOtaInfo value means normal mode.
        val fast = info != null && info.fast
        val name = file.name
        val targetLabel = version ?: "local"
        val generation = link.generation()
        val builder = kotlin.text.StringBuilder("startOta fast=")
        builder.append(fast)
        builder.append(" force=")
        builder.append(force)
        builder.append(" file=")
        StringAppender.append(builder, name, " target=", targetLabel, " gen=")
        val summary = builder.append(generation).toString()
        Timber.tag("CardOta").d(summary)
        statusState.value = BatteryState.Transferring
        val tracker = ConnectionTracker(mac, link.generation())
        @Suppress("UNCHECKED_CAST")
        val transfer = TransferFileCoroutine(
            flags,
            link,
            file,
            fast,
            force,
            this,
            target,
            version,
            tracker,
            null,
        ) as suspend CoroutineScope.() -> UpdateResult
        val transferResult = coroutineScope(transfer)
        val resultText = "ota result=$transferResult"
        Timber.tag("CardOta").d(resultText)
        // Success sets Verified. Failed goes through updateErrorState, not failWith, so the reason
        // is not rewritten here.
        if (transferResult is UpdateResult.Success) {
            statusState.value = BatteryState.Verified
            return transferResult
        }
        if (transferResult is UpdateResult.Failed) {
            updateErrorState(transferResult.reason)
            return transferResult
        }
        // Reached only if the result is neither Success nor Failed. It is the only path that
        // returns null after the checks have passed.
        ErrorLogger3.unreachable()
        return null
    }
}
