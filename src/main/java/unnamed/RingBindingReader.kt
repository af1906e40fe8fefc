package unnamed

import timber.log.Timber

private const val TAG = "RingBindingMeta"
private const val LIVE_BINDING_READ_TIMEOUT_MS = 1_500L

/**
 * Reads the live binding data of the ring whose device id matches [sessionId] and builds the
 * [DeviceBindingMeta] for it.
 *
 * @param isBind when `true`, the trimmed scan name is used as real name if no live name was read
 */
suspend fun readBindingState(
    manager: RingDeviceManagerHolder,
    sessionId: String,
    isBind: Boolean,
): DeviceBindingMeta {
    // The holder is captured before the wait so its identity can be compared afterwards.
    val holder = manager.bindings.value.values.firstOrNull { matchesDeviceBindingSn(it.deviceId, sessionId) }
    // Waits at most 1.5 seconds. This is null when no holder matched.
    val liveBindingSnapshot = holder?.bindingStore?.awaitSession(LIVE_BINDING_READ_TIMEOUT_MS)
    // Look the holder up again after the bounded wait; only the same instance still counts.
    val liveHolder = manager.bindings.value.values
        .firstOrNull { matchesDeviceBindingSn(it.deviceId, sessionId) }
        .takeIf { it === holder }
    val liveBinding = liveBindingSnapshot
        ?.takeIf { snapshot ->
            val store = liveHolder?.bindingStore ?: return@takeIf false
            // Active flag and generation are read together under the lock. A snapshot from another
            // generation, or from an inactive store, is dropped.
            synchronized(store.lock) {
                val generation = snapshot.generation
                generation != null && store.isActive && store.generation == generation
            }
        }
        ?.read
    val ringName = liveHolder?.deviceName
    // The first matching cause wins. "timeout" applies only when the data is current but the read
    // did not complete.
    val reason = when {
        liveHolder == null -> "no_holder"
        liveBindingSnapshot?.generation == null -> "no_connection"
        liveBinding == null -> "stale"
        liveBindingSnapshot?.completed == false -> "timeout"
        else -> null
    }
    if (reason != null) {
        // Only the presence of the name and serial is logged, never their values.
        Timber.tag(TAG).d(
            "binding live read incomplete: deviceId=$sessionId, isBind=$isBind, reason=$reason" +
                ", bluetoothName=${liveBinding?.bluetoothName != null}, ringSn=${liveBinding?.ringSn != null}"
        )
    }
    val agentRealDeviceName = liveBinding?.bluetoothName
    val realName = agentRealDeviceName
        ?: liveHolder?.scanDevice?.name?.trim()?.takeIf { it.isNotEmpty() }?.takeIf { isBind }
    // Falls back to sessionId when the holder is gone or was replaced.
    val macId = liveHolder?.deviceId ?: sessionId

    return DeviceBindingMeta(
        ringName = ringName,
        realName = realName,
        macId = macId,
        firmwareVersion = null,
        sn = liveBinding?.ringSn,
        batteryLevel = liveHolder?.batteryFlowRef?.value,
        isActiveRing = matchesDeviceBindingSn(manager.activeRingId.value, sessionId),
    )
}
