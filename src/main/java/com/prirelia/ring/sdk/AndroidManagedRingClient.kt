package com.prirelia.ring.sdk

/** A [RingClient] as the device manager keeps it: connected by id, closed by disconnecting. */
class AndroidManagedRingClient(val client: RingClient) : ManagedRingClient {
    override suspend fun connect(deviceId: String) = client.connect(deviceId)

    override suspend fun close() = client.disconnect()

    override fun addStateListener(listener: (ConnectionState) -> Unit) = client.addStateObserver(listener)

    override fun removeStateListener(listener: (ConnectionState) -> Unit) = client.removeStateObserver(listener)

    override val state: ConnectionState
        get() = client.getState()
}
