/*
 * Runs automatic file syncing from ring devices for the active user. Combined flows narrow the
 * user's bound devices to those connected, ready, idle and flagged by the file-count flow. The
 * list then passes through gates on the recorder, battery monitor, reconnect manager, busy flag
 * and connection state, and any gate can blank it to null. collectLatest cancels the running sync
 * round on every new emission, resets per-user caches when the uid changes, and loops one
 * FileSyncRetrier per device. Two side collectors feed runner.tickChannel, which wakes that loop
 * before its 30 s timeout.
 */
package unnamed

import com.prirelia.ring.sdk.FileListEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.isActive
import com.prirelia.ring.sdk.ConnectionState

internal class RingAutoSyncStartCoroutine(private val runner: RingAutoSyncRunner) {
	suspend operator fun CoroutineScope.invoke() {
		val manager = runner.deviceManager
		// Uid seen in the previous emission, so caches are reset only when the user actually
		// changes.
		var trackedUser: String? = null
		// Retriers are kept across emissions for the same user, so a restarted round reuses each
		// device's existing FileSyncRetrier.
		val loopJobs = LinkedHashMap<RingDevice, FileSyncRetrier>()
		launch { AutoSyncTickCollectCoroutine(runner).invoke() }
		launch { ConnectionFlagCollectCoroutine(runner).invoke() }
		// flatMapLatest drops the previous per-device flows whenever the uid or bindings change.
		val deviceStream: Flow<Pair<String, List<RingDevice>>?> =
			combine(
				manager.activeUidFlow,
				runner.context.getPreferences().lastUidFlow,
				manager.bindingsFlow,
				UserAccountMapperCoroutine()::invoke,
			).flatMapLatest { mapped -> UserFlatMapLatestCoroutine(runner).invoke(mapped) }
		var stream: Flow<Pair<String, List<RingDevice>>?> =
			deviceStream
				.combine(runner.recorder.recordingFlow, ReadyStateGateCoroutine()::invoke)
		stream = stream
			.combine(runner.batteryMonitor.batteryFlowRef, DisconnectGateCoroutine()::invoke)
		stream = stream
			.combine(runner.reconnectManager.reconnectFlow, ReconnectGateCoroutine()::invoke)
		stream = stream
			.combine(ScopedResourceRunner.busyFlow, SyncEnabledGateCoroutine()::invoke)
            .combine(manager.connectionState, ActiveGateCoroutine()::invoke)
		// After distinctUntilChanged, combining with resyncFlow re-emits the same pair on each
		// resync value, so a resync restarts the round even when the devices have not changed.
		val filteredFlow = stream.distinctUntilChanged()
		val preserving = filteredFlow.combine(runner.resyncFlow, SyncStatePairTransform()::invoke)
		val finalFlow: Flow<Pair<String, List<RingDevice>>?> = preserving
		finalFlow.collectLatest { next ->
			runner.syncStateFlow.value = null
			if (next == null) {
				// A null value while a uid is still active only means a gate is closed, so caches
				// survive; they are dropped only when no user is active.
				if (runner.deviceManager.activeUidFlow.value == null) {
					runner.recentlySyncedPaths.clear()
					loopJobs.clear()
					trackedUser = null
				}
				return@collectLatest
			}
			val currentUid = next.first
			val devices = next.second
			if (trackedUser != currentUid) {
				runner.recentlySyncedPaths.clear()
				loopJobs.clear()
				trackedUser = currentUid
			}
			// An empty list can come from filterNotNull when no device qualifies; nothing runs
			// until the next emission.
			if (devices.isEmpty()) return@collectLatest
			// Per-device value handed to retryFailedFiles, the estimate scaled by 1000, so 2.5
			// becomes 2500 after toLong.
			val loopDurations = devices.associateWith { device ->
				runner.fileSizeEstimator.estimate(currentUid, device.name, System.currentTimeMillis() / 1000.0) * 1000.0
			}
			devices.forEach { device ->
				loopJobs[device] ?: run {
					FileSyncRetrier(
						CurrentTimeSource,
						SyncPageLoader(device)::invoke,
						SyncRetryHandler(runner, device, currentUid)::invoke,
						SyncFileReadyHandler(runner, device, currentUid)::invoke,
						NoopErrorHandler()::invoke
					).also {
						loopJobs += device to it
					}
				}
			}
            // A new emission during this pause cancels the round before any file work starts.
            delay(3000)
			try {
				// Runs every device's retrier, then waits up to 30 s for a tick before the next round.
				while (isActive) {
					for (device in devices) {
						// getValue cannot miss here, because the loop above inserted every device
						// in the list.
						loopJobs.getValue(device)
                            .retryFailedFiles((loopDurations.getValue(device)).toLong())
					}
					// Waits for a tick from either side collector, or 30 s, before the next pass.
					withTimeoutOrNull(30_000L) {
						SyncWaitCoroutine(runner).invoke()
					}
				}
			} finally {
				// Runs on cancellation too, so no stale progress is left behind when collectLatest
				// switches.
				runner.syncStateFlow.value = null
			}
		}
	}

	private class AutoSyncTickCollectCoroutine(private val runner: RingAutoSyncRunner) {
		suspend operator fun invoke() = AutoSyncTickCollector(runner).collect()
		class AutoSyncTickCollector(private val runner: RingAutoSyncRunner) {
			private suspend fun emit(value: Long) {
				// The tick value is ignored, and trySend's result is not checked.
				runner.tickChannel.trySend(Unit)
			}
			suspend fun collect() {
				ScopedResourceRunner.tickFlow.collect { value -> emit(value) }
			}
		}
	}
	/**
	 * The resync value only triggers a re-emission; the device pair passes through unchanged.
	 */
	private class SyncStatePairTransform {
		operator fun invoke(
			trackedUser: Pair<String, List<RingDevice>>?,
			syncState: Long
		): Pair<String, List<RingDevice>>? = trackedUser
	}

	private class ConnectionFlagCollectCoroutine(private val runner: RingAutoSyncRunner) {
		suspend operator fun invoke() = ConnectionFlagCollector(runner).collect()

		class ConnectionFlagCollector(private val runner: RingAutoSyncRunner) {
			private suspend fun emit(value: Boolean) {
				// Only true values produce a tick.
				if (value) runner.tickChannel.trySend(Unit)
			}

			suspend fun collect() {
				RingConnectionMonitor.connectionFlow.collect { value -> emit(value) }
			}
		}
	}
	private class UserAccountMapperCoroutine {
		/**
		 * Keeps the active uid only when it equals the trimmed saved uid, e.g. "u1" and " u1 "
		 * give "u1", while "u1" and "u2" give null.
		 */
		suspend operator fun invoke(
			activeUser: String?,
			lastAccount: UserInfo?,
			bindings: Map<*, RingDevice>
		) = Triple(activeUser?.takeIf { it == lastAccount?.uid?.trim() }, lastAccount?.uid, bindings)
	}
	private class ReadyStateGateCoroutine {
		operator fun invoke(
			readyState: Pair<String, List<RingDevice>>?,
			stats: RingRecorderState?
		): Pair<String, List<RingDevice>>? {
			// Passes the value only while no recorder state is present.
			return readyState.takeIf {
				stats == null
			}
		}
	}
    private class DisconnectGateCoroutine {
        operator fun invoke(
            readyState: Pair<String, List<RingDevice>>?,
            isConnected: Boolean
        ): Pair<String, List<RingDevice>>? {
            // These Boolean gates pass the value only while their input is false.
            return readyState.takeIf {
                !isConnected
            }
        }
    }
	private class ReconnectGateCoroutine {
		operator fun invoke(
			readyState: Pair<String, List<RingDevice>>?,
			isConnected: Boolean
		): Pair<String, List<RingDevice>>? {
			return readyState.takeIf {
				!isConnected
			}
		}
	}

	private class SyncEnabledGateCoroutine {
		operator fun invoke(
			readyState: Pair<String, List<RingDevice>>?,
			isConnected: Boolean
		): Pair<String, List<RingDevice>>? {
			return readyState.takeIf {
				!isConnected
			}
		}
	}

    private class ActiveGateCoroutine {
        operator fun invoke(
            readyState: Pair<String, List<RingDevice>>?,
            isConnected: Boolean
        ): Pair<String, List<RingDevice>>? {
            return readyState.takeIf {
                !isConnected
            }
        }
    }
	private class UserFlatMapLatestCoroutine(private val runner: RingAutoSyncRunner) {
		suspend operator fun invoke(it: Triple<String?, String?, Map<*, RingDevice>>): Flow<Pair<String, List<RingDevice>>?> {
			val (uid, _, bindings) = it
			// A null uid or an empty binding map becomes a single null emission, which the
			// collector treats as "stop syncing".
			if (uid == null) {
				return flowOf(null)
			}
			if (bindings.isEmpty()) {
				return flowOf(null)
			}
			val combinedFlows =
				bindings.values.map { device
					->
					combine(
						device.connectionState,
						device.readyState,
						device.busyFlow,
						runner.fileSizeEstimator.fileCountFlow(uid, device.name),
						ReadyFileFlowCoroutine(device)::invoke,
					)
				}
			// combine emits only after every device flow has produced a value; ineligible devices
			// arrive as null and are filtered out.
			return combine(combinedFlows) { values -> uid to values.filterNotNull() }
		}
	}

	private class ReadyFileFlowCoroutine(private val device: RingDevice) {
		suspend operator fun invoke(
			connected: ConnectionState,
			ready: RingReadyState,
			busy: Boolean,
			count: Boolean
		): RingDevice? =
			device.takeIf { connected == ConnectionState.Connected && ready == RingReadyState.Ready && !busy && count }
	}

	private class SyncWaitCoroutine(private val runner: RingAutoSyncRunner) {
		suspend operator fun invoke() {
			// Suspends until a side collector sends a tick.
			runner.tickChannel.receive()
		}
	}
	private class SyncPageLoader(private val device: RingDevice) {
		suspend operator fun invoke(): List<FileListEntry> {
			val files: List<FileListEntry>? = device.connection.execute(ListFilesBlock(device, null))
			// A null listing is treated as no files.
			return files ?: emptyList()
		}
	}

	private class SyncRetryHandler(private val runner: RingAutoSyncRunner, private val device: RingDevice, private val uid: String) {
		suspend operator fun invoke(): Set<String> {
			// Merges stored synced names with this session's paths for the same uid and device,
			// prefix stripped, e.g. "u1/RingA/f.bin" gives "f.bin".
			val synced: Set<String> = runner.syncedFileStore.getSyncedFiles(device, uid)
			return synced + runner.recentlySyncedPaths
				.filter { it.startsWith("$uid/${device.name}/") }
				.map { it.substringAfter("$uid/${device.name}/") }
		}
	}

	private class SyncFileReadyHandler(private val runner: RingAutoSyncRunner, private val device: RingDevice, private val uid: String) {
		suspend operator fun invoke(entry: FileListEntry, index: Int, total: Int) {
			try {
				// Publishes progress starting at 0 for this file; the finally resets it even if
				// the download throws.
				runner.syncStateFlow.value = SyncProgress(device.name, index, total, 0, entry.name)
				runner.fileDownloader.download(
					uid,
					device,
					entry.name,
					true,
					SyncProgressCallback(runner, device, entry, index, total)
				)
			} finally {
				runner.syncStateFlow.value = null
			}
		}
	}

	private class NoopErrorHandler {
		/**
		 * Errors reported by the retrier are discarded.
		 */
		operator fun invoke(throwable: Throwable) = Unit
	}

	/**
	 * Wall-clock milliseconds supplied to FileSyncRetrier.
	 */
	private object CurrentTimeSource : () -> Long {
		override fun invoke(): Long = System.currentTimeMillis()
	}

}
