/*
 * Tracks scanned and connected rings with one shared scanner and one client per device id. Each
 * scan report is merged with the last one for its id and passed on, as a copy, only when the
 * merged snapshot changed. The first connected id becomes primary; disconnecting moves that role
 * to the earliest remaining id and closes the client in the background. Shared state is touched
 * only under one lock, and the suspending calls are made outside it.
 */
package com.prirelia.ring.sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * A data class copy is shallow, so the array is cloned to keep callers from mutating the bytes
 * held in a scan's merge state.
 */
private fun copyScanDevice(device: ScanDevice): ScanDevice =
    device.copy(manufacturerData = device.manufacturerData?.copyOf())

/**
 * Merges a newly scanned device into the previously known one. When the new scan carries
 * manufacturer data, its advertised fields win; otherwise missing fields fall back to the
 * previous snapshot.
 */
private fun mergeScanDevice(previous: ScanDevice?, current: ScanDevice): ScanDevice {
    val currentData = current.manufacturerData
    // An empty array counts as no fresh advertisement, so the previous snapshot's fields are kept.
    val hasManufacturerData = currentData != null && currentData.isNotEmpty()

    // An empty name falls back to the previous one; with no previous snapshot it stays empty.
    val name = if (current.name.isNotEmpty()) current.name else previous?.name ?: current.name

    val manufacturerData = if (hasManufacturerData) {
        current.manufacturerData?.takeIf { it.isNotEmpty() }?.copyOf()
    } else {
        previous?.manufacturerData?.takeIf { it.isNotEmpty() }?.copyOf()
    }

    // With fresh manufacturer data, current values win even when null, so a field the new
    // advertisement lacks is cleared; without it, a current null and a previous 42u give 42u.
    val customerId = if (hasManufacturerData) current.customerId else current.customerId ?: previous?.customerId

    val bindingIndicatorBit = if (hasManufacturerData) {
        current.bindingIndicatorBit
    } else {
        current.bindingIndicatorBit ?: previous?.bindingIndicatorBit
    }

    val communicationProtocolVersion = if (hasManufacturerData) {
        current.communicationProtocolVersion
    } else {
        current.communicationProtocolVersion ?: previous?.communicationProtocolVersion
    }

    val chargingIndicator = if (hasManufacturerData) {
        current.chargingIndicator
    } else {
        current.chargingIndicator ?: previous?.chargingIndicator
    }

    val stepAccumulation = if (hasManufacturerData) {
        current.stepAccumulation
    } else {
        current.stepAccumulation ?: previous?.stepAccumulation
    }

    // Unlike the nullable fields, isRing takes the previous value whenever there is no fresh data,
    // even if the current value differs.
    val isRing = if (hasManufacturerData || previous == null) current.isRing else previous.isRing

    val isCharger = if (hasManufacturerData) {
        current.isCharger
    } else {
        previous?.isCharger ?: current.isCharger
    }

    return ScanDevice(
        id = current.id,
        name = name,
        rssi = current.rssi,
        manufacturerData = manufacturerData,
        bindingIndicatorBit = bindingIndicatorBit,
        communicationProtocolVersion = communicationProtocolVersion,
        chargingIndicator = chargingIndicator,
        stepAccumulation = stepAccumulation,
        isRing = isRing,
        isCharger = isCharger,
        customerId = customerId,
    )
}

// Like equals, but compares manufacturer data by content rather than by reference.
private fun scanDeviceSnapshotEquals(first: ScanDevice, second: ScanDevice): Boolean =
    first.id == second.id &&
        first.name == second.name &&
        first.rssi == second.rssi &&
        first.manufacturerData contentEquals second.manufacturerData &&
        first.customerId == second.customerId &&
        first.bindingIndicatorBit == second.bindingIndicatorBit &&
        first.communicationProtocolVersion == second.communicationProtocolVersion &&
        first.chargingIndicator == second.chargingIndicator &&
        first.stepAccumulation == second.stepAccumulation &&
        first.isRing == second.isRing &&
        first.isCharger == second.isCharger

/**
 * Keeps one client per ring and one scanner: reports each ring heard once per change of what it
 * advertises, connects rings by id, and remembers which connected ring is the primary one (the
 * first connected, until another is chosen).
 */
class RingDeviceManagerCore<C : ManagedRingClient, S : ManagedRingScanner>(
    private val clientFactory: (String) -> C,
    private val scannerFactory: () -> S,
) {
    private val lock = Any()
    /**
     * Insertion order matters: disconnecting the primary promotes the earliest id still
     * registered.
     */
    private val clients = LinkedHashMap<String, C>()
    private var scanner: S? = null
    private var primaryDeviceId: String? = null

    suspend fun scan(onProgress: ((RingScanFailedException) -> Unit)? = null, onDevice: (ScanDevice) -> Unit) {
        // Created per call, so the first report of each id in a scan is always delivered.
        val seen = HashMap<String, ScanDevice>()
        val active = synchronized(lock) { scanner ?: scannerFactory().also { scanner = it } }
        active.scan(
            { device ->
                val merged = synchronized(seen) {
                    val previous = seen[device.id]
                    val next = mergeScanDevice(previous, device)
                    seen[device.id] = next
                    // Yields null when nothing changed; since rssi is compared, a new signal
                    // strength alone re-emits the device.
                    next.takeUnless { previous != null && scanDeviceSnapshotEquals(previous, next) }
                }
                if (merged != null) onDevice(copyScanDevice(merged))
            },
            { reason -> onProgress?.invoke(RingScanFailedException(reason)) },
        )
    }

    suspend fun stopScan() {
        // Reads the scanner under the lock but stops it outside; before any scan has run, this
        // does nothing.
        synchronized(lock) { scanner }?.stopScan()
    }

    suspend fun connectDevice(deviceId: String): C {
        // The client is registered before connecting, so if connect throws it stays in clients and
        // no primary is set.
        val client = synchronized(lock) { clients.getOrPut(deviceId) { clientFactory(deviceId) } }
        client.connect(deviceId)
        // Sets the primary only when none is set, so later connects leave it unchanged.
        synchronized(lock) { if (primaryDeviceId == null) primaryDeviceId = deviceId }
        return client
    }

    /** Starts closing the ring's connection; the result completes once it is closed. */
    fun disconnectDevice(deviceId: String): Deferred<Unit> {
        val client = synchronized(lock) {
            val removed = clients.remove(deviceId) ?: throw IllegalArgumentException("unknown device $deviceId")
            // Picks the earliest inserted remaining id, or null when none remain.
            if (primaryDeviceId == deviceId) primaryDeviceId = clients.keys.firstOrNull()
            removed
        }
        // close runs on the IO dispatcher in a fresh scope; its failure surfaces when the result
        // is awaited.
        return CoroutineScope(Dispatchers.IO).async { client.close() }
    }

    fun getClient(deviceId: String): C =
        synchronized(lock) { clients[deviceId] } ?: throw IllegalArgumentException("unknown device $deviceId")

    /**
     * Registered clients that are not in the Connected state are left out; the order follows
     * registration.
     */
    fun getConnectedDeviceIds(): List<String> =
        synchronized(lock) { clients.filterValues { it.state == ConnectionState.Connected }.keys.toList() }

    fun getPrimaryClient(): C = getClient(getPrimaryDeviceId())

    fun getPrimaryDeviceId(): String =
        synchronized(lock) { primaryDeviceId } ?: throw IllegalStateException("no ring is connected")

    fun setPrimaryDevice(deviceId: String) {
        synchronized(lock) {
            require(deviceId in clients) { "unknown device $deviceId" }
            primaryDeviceId = deviceId
        }
    }
}
