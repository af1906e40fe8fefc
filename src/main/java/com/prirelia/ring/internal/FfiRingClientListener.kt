package com.prirelia.ring.internal

/**
 * Receives FfiRingClientEvent values once passed to setListener.
 */
interface FfiRingClientListener {
    fun onEvent(event: FfiRingClientEvent)

    companion object
}
