/*
 * Manages several rings through a shared core: the two factories give the core a way to create
 * clients and scanners, and every method delegates to it, unwrapping the managed wrapper to its
 * RingClient where one is returned. Scanning reports devices and optional failures through
 * callbacks, and one connected device can be marked primary.
 */
package com.prirelia.ring.sdk

import android.content.Context

class RingDeviceManager(
    context: Context,
    customerId: UInt? = null,
    strict: Boolean = false,
    customerIds: List<UInt> = listOf(11162907u),
) {
    /**
     * Application context, so the manager keeps no reference to a shorter-lived context it was
     * given.
     */
    private val context = context.applicationContext
    /**
     * Both factories capture this.context, not the constructor argument. strict and customerIds
     * reach only the scanner; the clients take no customer id.
     */
    private val core = RingDeviceManagerCore<AndroidManagedRingClient, AndroidManagedRingScanner>(
        { AndroidManagedRingClient(RingClient(this.context)) },
        { AndroidManagedRingScanner(this.context, strict, customerIds) },
    )

    suspend fun scan(
        onProgress: ((RingScanFailedException) -> Unit)? = null,
        onDevice: (ScanDevice) -> Unit,
    ) = core.scan(onProgress, onDevice)

    suspend fun stopScan() = core.stopScan()

    suspend fun connectDevice(deviceId: String): RingClient =
        core.connectDevice(deviceId).client

    suspend fun disconnectDevice(deviceId: String) {
        // Waits on the value the core returns, so this returns only once that disconnect
        // completes.
        core.disconnectDevice(deviceId).await()
    }

    fun getClient(deviceId: String): RingClient =
        core.getClient(deviceId).client

    fun getConnectedDeviceIds(): List<String> =
        core.getConnectedDeviceIds()

    fun getPrimaryClient(): RingClient = core.getPrimaryClient().client

    fun getPrimaryDeviceId(): String = core.getPrimaryDeviceId()

    fun setPrimaryDevice(deviceId: String) = core.setPrimaryDevice(deviceId)
}
