package unnamed

import com.prirelia.ring.sdk.ConnectionState
import com.prirelia.ring.sdk.ScanDevice
import kotlin.Pair
import timber.log.Timber

/**
 * Tracks scan RSSI per device and emits ring history entries.
 */
class DeviceRssiTracker(
    private val sink: RecordEventRefThird,
    private val clock: () -> Long,
    private val idFactory: () -> String,
    private val logger: (String) -> Unit = { Timber.tag("DeviceConnectionHistory").d(it) },
) {
    private val lock = Any()
    private val scanCache = LinkedHashMap<String, ScanSample>(16, 0.75f, true)
    private val recentEntries = LinkedHashMap<String, Pair<BleErrorCode, Long>>()
    private val pendingByDevice = LinkedHashMap<String, Any>()
    private val sessionsByDevice = LinkedHashMap<String, Any>()
    private val lastSeenByDevice = LinkedHashMap<String, Any>()
    private var lastMessage: String? = null
    @Volatile private var activeUser: String? = null

    fun setActiveUser(account: String?) {
        activeUser = account
    }

    /** Keeps the scan signal of a bound ring, which the ring's next connection entry reports. */
    fun onScan(device: ScanDevice, bound: Set<String>) {
        if (device.id !in bound) return
        val signal = ScanSignal(activeUser, device.rssi.toInt(), clock())
        synchronized(lock) { scanCache[device.id] = ScanSample(signal, recorded = false) }
    }

    /**
     * Writes the rings' entries when the adapter turns off (Bluetooth off) or the permissions are
     * missing (unauthorized); an adapter not read yet, or on with the permissions held, writes none.
     */
    fun onAdapterState(links: List<RingLink>, status: Boolean?, permission: Boolean) {
        val kind = when {
            status == false -> ConnectionKind.BLUETOOTH_OFF
            status == true && !permission -> ConnectionKind.UNAUTHORIZED
            else -> return
        }
        val now = clock()
        for (link in links) {
            logger("ring_history ${kind.name.lowercase()} deviceId=${link.address} label=${link.name} state=${link.state}")
            emitRecord(activeUser, now, link.address, kind)
        }
    }

    /** Writes a ring's connection change as a history entry (idle and scanning write none). */
    fun onConnectionState(device: RingClientHolder, transition: RingConnectionTransition) {
        val kind = when (transition.to) {
            ConnectionState.Connecting -> ConnectionKind.CONNECTING
            ConnectionState.Connected -> ConnectionKind.CONNECTED
            ConnectionState.Failed -> ConnectionKind.CONNECTION_FAILED
            // A link that drops while it is still being made failed.
            ConnectionState.Disconnected ->
                if (transition.from == ConnectionState.Connecting) ConnectionKind.CONNECTION_FAILED else ConnectionKind.DISCONNECTED
            else -> return
        }
        val code = transition.accountId?.let { transition } ?: transition.copy(accountId = activeUser)
        logRingHistory(code, transition.deviceId, kind, transition.failureCode?.name)
    }

    /**
     * Logs and emits a ring history entry with the latest scan RSSI of the device.
     */
    fun logRingHistory(
        code: RingConnectionTransition,
        deviceId: String,
        kind: ConnectionKind,
        label: String?
    ) {
        // Only the cache read holds the lock; formatting and emitting run outside it.
        val sample = synchronized(lock) { scanCache[deviceId]?.signal }
        // A sample recorded for another account is ignored and logged as rssi=none.
        val rssi = sample?.takeIf { it.accountId == code.accountId }
        val ageMillis =
            rssi?.let { (code.atMillis - it.atMillis).takeIf { age -> age >= 0L } ?: 0L }
        val kindLabel = kind.name.lowercase()
        val ageSeconds = ageMillis?.div(1000L)
        val rssiValue = rssi?.rssi
        // Example: rssi -80 with age 5_500 ms gives "rssi=-80 rssiAge=5s rssiQuality=weak
        // rssiSource=scan".
        val rssiTag = when {
            rssiValue == null -> "rssi=none"
            ageMillis == null -> "rssi=none"
            // Samples older than 30 minutes are stale
            ageMillis > 1_800_000L -> "rssi=stale"
            else -> {
                // -75 itself counts as ok; only values below it are weak.
                val quality = if (rssiValue < -75) {
                    "weak"
                } else {
                    "ok"
                }
                "rssi=$rssiValue rssiAge=$ageSeconds" +
                    "s rssiQuality=$quality rssiSource=scan"
            }
        }
        val message = "ring_history $kindLabel " +
            "deviceId=$deviceId label=$label $rssiTag"
        logger.invoke(message)

        emitRecord(
            accountId = code.accountId,
            atMillis = code.atMillis,
            deviceId = deviceId,
            kind = kind,
            seenRssi = rssiValue,
            rssiSource = rssi?.let { RssiSource.SCAN },
            rssiAgeMillis = ageMillis,
            label = label,
        )
    }

    /**
     * Removes and returns the recent error code of the device if it was recorded within the last 3 seconds.
     */
    fun takeWithinWindow(windowMillis: Long, deviceId: String): BleErrorCode? =
        synchronized(lock) {
            val entry = recentEntries[deviceId] ?: return@synchronized null
            val (status, timestamp) = entry
            // Removed before the window check, so an entry is taken at most once even when it is
            // too old.
            recentEntries.remove(deviceId)
            // With windowMillis 10_000 and timestamp 8_500 the gap is 1_500, which is inside. A
            // later timestamp gives a negative gap and null.
            if ((windowMillis - timestamp) !in 0..3000L) return@synchronized null
            status
        }

    private fun emitRecord(
        accountId: String?,
        atMillis: Long,
        deviceId: String,
        kind: ConnectionKind,
        seenRssi: Int? = null,
        rssiSource: RssiSource? = null,
        rssiAgeMillis: Long? = null,
        label: String? = null,
        battery: Int? = null,
    ) {
        // Events whose device id cannot be normalized are dropped silently.
        val normalizedId = deviceId.toUpperOrNull() ?: return
        val deviceType = DeviceType.RING

        val event = DeviceConnectionEvent(
            id = idFactory(),
            atMillis = atMillis,
            device = deviceType,
            deviceId = normalizedId,
            kind = kind,
            rssi = seenRssi,
            rssiSource = rssiSource,
            rssiAgeMillis = rssiAgeMillis,
            label = label,
            battery = battery,
        )

        sink.invoke(accountId, event)
    }
}
