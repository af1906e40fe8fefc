package com.prirelia.ring.internal.ble

/** What the link coordinator asks of the platform: GATT clients, watchdogs and the event sink. */
interface BleLinkHost<Gatt : Any, Device : Any> {
    fun emitDisconnected(reason: String)

    fun cancelDelayedDiscovery()

    fun resetLinkResources(deviceId: String)

    fun emitDisconnectConfirmed(connectToken: ULong)

    fun emitConnectFailed(connectToken: ULong, reason: String, cancelled: Boolean)

    fun emitDisconnectedOnLink(connectToken: ULong, reason: String)

    fun connectGatt(device: Device, generation: Int): Gatt?

    fun armDisconnectWatchdog(generation: Int)

    fun cancelDisconnectWatchdog()

    fun closeGatt(gatt: Gatt)

    fun disconnectGatt(gatt: Gatt)
}
