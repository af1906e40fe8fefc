/*
 * Acts as the SDK callback for one RingClient and applies each event to a RingClientHolder. Events
 * from a client that is no longer the holder's current client are ignored. State changes run
 * connection teardown or setup around setConnectionState, and battery and version events update
 * the holder's flows. Unless the storage gate drops audio and key traffic, every event is then
 * sent to the holder's event and command channels. Keys, audio, errors and reconnect failures are
 * logged, and errors are also reported as BindingError values.
 */
package unnamed

import com.prirelia.ring.sdk.BatteryStatus
import com.prirelia.ring.sdk.ConnectionState
import com.prirelia.ring.sdk.RingClient
import com.prirelia.ring.sdk.RingEvent
import timber.log.Timber

class RingClientEventListener(
    private val holder: RingClientHolder,
    private val client: RingClient,
    private val holderId: Long
) : (RingEvent) -> Unit {
    override fun invoke(event: RingEvent) {
        // Comparing by reference means a listener left over from a replaced client does nothing.
        if (holder.ringClient !== client) return
        if (event is RingEvent.StateChange) {
            Timber.tag("RingClientHolder").d(
                "state event: deviceId=${holder.deviceId}, state=${event.state}"
            )
            // A state that fromState does not recognize changes nothing here, but the event is
            // still forwarded below.
            val state = ConnectionState.fromState(event.state)
            if (state != null) {
                val device = if (state == ConnectionState.Connected) {
                    // The result of start() is later passed through requireNotNull, so if it
                    // returns null on Connected, the setup step throws.
                    holder.bindingStore.start()
                } else {
                    null
                }
                if (state == ConnectionState.Disconnected || state == ConnectionState.Failed) {
                    holder.storage.invalidate()
                    holder.cancelDeviceInfoRefresh()
                    holder.bindingMutex.activeSession = null
                    holder.bindingStore.reset()
                    // While an OTA update is running, the client and its listener stay attached
                    // through a disconnect, and only the session and binding state are cleared.
                    if (holder.ringClient === client && !holder.otaRunningFlag.value) {
                        client.clearListener()
                        holder.ringClient = null
                    }
                    holder.connectedDeviceFlow.value = null
                }
                // On a disconnect the state is published after teardown, and on a connect it is
                // published before storage access is restored and the device-info refresh starts.
                holder.setConnectionState(state, null)
                if (state == ConnectionState.Connected) {
                    holder.storage.invalidate()
                    holder.connectedDeviceFlow.value = holder.scanDevice
                    holder.restoreStorageAccess()
                    holder.launchDeviceInfoRefresh(client, requireNotNull(device))
                }
            }
        } else if (event is RingEvent.BatteryStatus) {
            Timber.tag("RingClientHolder").d(
                "battery status event: percent=${event.status.percent}, chargingState=${event.status.chargingState}"
            )
            holder.updateBatteryStatus(event.status)
        } else if (event is RingEvent.ChargingState) {
            Timber.tag("RingClientHolder").d(
                "charging state event: deviceId=${holder.deviceId}, state=${event.state}"
            )
            // The last known percent, or null if none is known, is kept and only the charging
            // state is replaced.
            holder.updateBatteryStatus(BatteryStatus(holder.batteryStatusFlow.value?.percent, event.state))
        } else if (event is RingEvent.Version) {
            holder.firmwareVersionFlowRef.value = event.text
        } else if (event is RingEvent.OtaProgress) {
            Timber.tag("RingClientHolder").d(
                "OTA progress event: deviceId=${holder.deviceId}, percent=${event.percent}, phase=${event.phase}"
            )
        }
        // Audio and key traffic is dropped while the storage gate is closed
        if (
            !holder.storage.isReady() &&
            (event is RingEvent.Audio || event is RingEvent.Key || (event is RingEvent.Response && event.kind == "audio"))
        ) return
        // The result of tryEmit is only logged at the end and is never retried. The command
        // channel's result is not checked.
        val dispatched = holder.eventChannel.tryEmit(event)
        holder.commandChannel.tryEmit(RingClientEvent(holderId, event))
        val bindingEvents = holder.bindingEvents
        val eventChannel = holder.eventChannel
        when (event) {
            is RingEvent.Key -> {
                // lastSyncTime and lastUpdateTime are used here as audio counters since the last
                // key event, so a key resets both to zero.
                holder.lastSyncTime = 0L
                holder.lastUpdateTime = 0L
                DebugLog.logMessage(
                    "RingClientHolder SDK listener key: deviceId=${holder.deviceId}, " +
                            "code=0x${event.keyCode.toInt().toString(16).uppercase()}, " +
                            "forwarded=$dispatched, subscribers=${eventChannel.subscriptionCount.value}",
                    "OnPrireLia"
                )
            }

            is RingEvent.Audio -> {
                val count = ++holder.lastSyncTime
                // Only the 1st, 100th, 200th and so on audio events since the last key are logged.
                if (count == 1L || count % 100L == 0L) {
                    DebugLog.logMessage(
                        "RingClientHolder SDK listener audio: deviceId=${holder.deviceId}, " +
                                "countSinceKey=$count, samples=${event.pcm.size}, " +
                                "channels=${event.channels}, " +
                                "forwarded=$dispatched, subscribers=${eventChannel.subscriptionCount.value}",
                        "OnPrireLia"
                    )
                }
            }

            is RingEvent.Response -> {
                // Masking with 0xFF reads a negative byte as unsigned; for example -8 becomes
                // 0xF8.
                val sub = event.sub?.toInt()?.and(0xFF)
                // Only audio responses with sub 0x08 or 0x09 are counted, using their own counter.
                if (event.kind == "audio" && sub != null && (sub == 0x08 || sub == 0x09)) {
                    val count = ++holder.lastUpdateTime
                    if (count == 1L || count % 100L == 0L) {
                        DebugLog.logMessage(
                            "RingClientHolder SDK RX audio frame before PCM dispatch: deviceId=${holder.deviceId}, " +
                                    "sub=0x${sub.toString(16).uppercase()}, countSinceKey=$count, " +
                                    "payloadBytes=${event.payload.size}, forwarded=$dispatched",
                            "OnPrireLia"
                        )
                    }
                }
            }

            is RingEvent.Error -> {
                AppWarningLog.logWarning(
                    "RingClientHolder SDK listener error: deviceId=",
                    holder.deviceId,
                    ", reason=",
                    event.reason,
                    "OnPrireLia"
                )
                // A blank deviceId is sent as null, and the SDK reason is mapped to a failure
                // code.
                bindingEvents.tryEmit(
                    BindingError(
                        deviceId = holder.deviceId.takeUnless { it.isBlank() },
                        code = mapMessageToFailureCode(event.reason, BleErrorCode.BleLinkError)
                    )
                )
            }

            is RingEvent.ReconnectGaveUp -> {
                AppWarningLog.logWarning(
                    "RingClientHolder SDK reconnect gave up: deviceId=",
                    holder.deviceId,
                    ", reason=",
                    event.reason,
                    "OnPrireLia"
                )
                // Unlike Error, the reason is only logged here; the code is always BleLinkError.
                bindingEvents.tryEmit(BindingError(holder.deviceId.takeUnless { it.isBlank() }, BleErrorCode.BleLinkError))
            }

            else -> Unit
        }
        // Only a rejected emit on the event channel is reported, after the logging above has run.
        if (!dispatched) {
            AppWarningLog.logWarning(
                "RingClientHolder failed to forward SDK event: type=",
                event::class.java.simpleName,
                ", deviceId=",
                holder.deviceId,
                "OnPrireLia"
            )
        }
    }
}
