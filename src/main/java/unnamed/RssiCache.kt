/*
 * Reads cached values keyed by upper-cased MAC plus timestamp under one lock, and wraps an RSSI
 * sample whose result goes back to the caller, forwarding a card signal event to context only
 * under the conditions checked below.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.CancellationException

class RssiCache(
    private val context: RecordEventRefFirst,
    private val timeProvider: Function0<Long>,
    private val logger: ValueMapper3
) {
    private val lock = Any()
    /**
     * Each MAC can hold a separate entry per timestamp.
     */
    private val cache = LruMap<Pair<String, Long>, CacheEntry>(16, 0.75f, true)
    private val entries = LinkedHashMap<String, CacheEntry>()
    var lastMac: String? = null

    fun getCachedValue(timestampMs: Long, uploadedMac: String): String? {
        // Unusable MACs return null without taking the lock.
        val macKey = TextUtils4.toUpperOrNull(uploadedMac) ?: return null
        synchronized(lock) {
            return cache[macKey to timestampMs]?.value
        }
    }

    suspend fun readRssi(
        mac: String,
        timestampMs: Long,
        canSend: Function0<Boolean>,
        sample: CardSignalSampleCoroutine
    ): Int? {
        val macKey = TextUtils4.toUpperOrNull(mac) ?: return null
        // Read before sampling so the same lookup can be compared afterwards.
        val cachedValue = getCachedValue(timestampMs, macKey)
        // Cancellation is rethrown so the coroutine still cancels; any other failure is logged and
        // yields null with nothing sent.
        val sampled = runCatching { sample() }
            .getOrElse { throwable ->
                if (throwable is CancellationException) throw throwable
                logger.invoke(
                    "card_history readRssi failed mac=$macKey" +
                        " gen=$timestampMs" +
                        " error=${throwable.message}"
                )
                return null
            }

        // Report only if the cached value is still the same after sampling
        if (sampled != null &&
            cachedValue != null &&
            canSend() &&
            getCachedValue(timestampMs, macKey) == cachedValue
        ) {
            // Arguments land as: cachedValue as the context key, timeProvider() as the event time,
            // macKey as the device id and sampled as the rssi.
            sendRssiMessage(cachedValue, timeProvider(), macKey, ConnectionKind.SIGNAL, sampled, RssiSource.LINK)
        }

        // The sample is returned even when no event is sent.
        return sampled
    }

    private fun sendRssiMessage(
        uploadedMac: String,
        timestampMs: Long,
        value: String?,
        kind: ConnectionKind,
        timeMs: Int? = null,
        rssiSource: RssiSource? = null,
        mac: String? = null,
        ageMs: Int? = null
    ) {
        // A null from the factory means nothing is passed to context.
        DeviceConnectionEventFactory.create(
            timestampMs = timestampMs,
            deviceType = DeviceType.CARD,
            deviceId = value,
            kind = kind,
            rssi = timeMs,
            rssiSource = rssiSource,
            mac = mac,
            rssiAgeMs = ageMs
        )?.let { message -> context.invoke(uploadedMac, message) }
    }

    private fun buildRssiMessage(
        timestampMs: Long,
        uploadedMac: String,
        kind: ConnectionKind,
        value: String?
    ): DeviceConnectionEvent? {
        return DeviceConnectionEventFactory.create(
            timestampMs = timestampMs,
            deviceType = DeviceType.CARD,
            deviceId = uploadedMac,
            kind = kind,
            mac = value
        )
    }

    private class CacheEntry(
        var value: String?
    ) {
        val history = arrayListOf<Any>()
    }
}
