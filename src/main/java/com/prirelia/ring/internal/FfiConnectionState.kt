package com.prirelia.ring.internal

/** Connection state of the ring. */
enum class FfiConnectionState {
    /**
     * Reordering these constants changes their ordinals and compareTo results.
     */
    IDLE,
    SCANNING,
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
    FAILED;

    companion object
}
