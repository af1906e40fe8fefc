/*
 * Uploads a firmware file over the card link and then waits for the installation to be verified,
 * while two collectors on the device bus run alongside. One watches connection events for the
 * tracked address and updates the tracker's status when that connection drops or a newer one comes
 * up. The other copies OTA progress for the target address and the link's device into the
 * updater's progress. The progress collector is cancelled as soon as the upload ends and the
 * connection watcher only after verification, each also on failure, so coroutineScope can return.
 */
package unnamed

import java.io.File
import kotlin.math.max
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Dispatchers

suspend fun transferFile(
    uploadStarted: BooleanArray,
    link: CardLinkClient,
    file: File,
    strict: Boolean,
    force: Boolean,
    updater: CardFirmwareUpdater,
    target: CardOtaTarget,
    firmwareVersion: String,
    tracker: ConnectionTracker,
) = coroutineScope {
    // Started undispatched so it is already collecting before the upload first suspends.
    val reconnectWatcher =
        launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            // Only events whose address normalizes to the same value as the tracker's are handled,
            // and all others are ignored.
            updater.deviceBus.connectionEvents().collect { sample ->
                if (sample.address.normalizeMacOrUpper() == tracker.address.normalizeMacOrUpper()) {
                    when {
                        // The tracked connection went away: mark it as disconnected.
                        sample.connectedAt == tracker.connectedAt &&
                            (
                                sample.state == ConnectionState5.Disconnected ||
                                    sample.state == ConnectionState5.Failed ||
                                    sample.state == ConnectionState5.BluetoothOff ||
                                    sample.state == ConnectionState5.Unauthorized
                            ) ->
                            tracker.status.update { ConnectionTracker.State(true, it.connectedAtMillis) }

                        // A newer connection is up: keep the latest connection time.
                        sample.connectedAt > tracker.connectedAt && sample.state == ConnectionState5.Connected ->
                            tracker.status.update {
                                // max keeps the newest connection time, treating a stored null as
                                // 0; for example, stored null and sample 500 give 500, while the
                                // disconnected flag is kept as it was.
                                ConnectionTracker.State(
                                    it.disconnected,
                                    max(it.connectedAtMillis ?: 0L, sample.connectedAt),
                                )
                            }
                    }
                }
            }
        }

    // Forwards upload progress reported for this target and device.
    val progressJob =
        launch(start = CoroutineStart.UNDISPATCHED) {
            updater.deviceBus.otaEvents().collect { sample ->
                when (val ev = sample.event) {
                    is DeviceEvent.OtaProgressEvent if (
                    sample.address.normalizeMacOrUpper() == target.address.normalizeMacOrUpper() &&
                        sample.deviceId == link.deviceId()
                    ) -> {
                        // Each progress event overwrites the previous value, and events for
                        // another address or device id are ignored.
                        updater.progress.value = ev.progress
                    }

                    else -> Unit
                }
            }
        }

    try {
        try {
            // Set before the upload call, so the caller sees true even if the upload throws.
            uploadStarted[0] = true
            link.uploadFile(file, strict, force)
        } finally {
            // Progress collection stops once the upload returns or fails, before installing
            // begins.
            progressJob.cancel()
        }

        // Only reached when the upload completed without throwing.
        updater.updateState.value = BatteryState.Installing
        updater.verifyInstallation(target, link.deviceId(), firmwareVersion, tracker)
    } finally {
        // The watcher keeps updating the tracker during verification and is cancelled whether
        // verification succeeds or throws, because a collector still running would keep
        // coroutineScope from returning.
        reconnectWatcher.cancel()
    }
}
