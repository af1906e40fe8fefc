package com.prirelia.ring.internal.ble

object ConnectedLinkSetup {
    /** Runs the first two steps; the third runs when the second is refused. Returns the first's answer. */
    fun run(isConnected: () -> Boolean, primaryReady: () -> Boolean, onUnusable: () -> Unit): Boolean {
        val connected = isConnected()
        if (!primaryReady()) onUnusable()
        return connected
    }
}
