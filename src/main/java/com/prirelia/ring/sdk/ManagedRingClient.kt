package com.prirelia.ring.sdk

import com.prirelia.ring.internal.FfiException

/** One ring connection as the device manager keeps it. */
interface ManagedRingClient {
    @Throws(FfiException::class)
    suspend fun connect(deviceId: String)

    @Throws(FfiException::class)
    suspend fun close()

    fun addStateListener(listener: (ConnectionState) -> Unit)

    fun removeStateListener(listener: (ConnectionState) -> Unit)

    val state: ConnectionState
}
