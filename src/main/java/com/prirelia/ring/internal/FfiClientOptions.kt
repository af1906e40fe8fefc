package com.prirelia.ring.internal

/**
 * Client configuration options. The nullable fields are optional overrides and stay `null`
 * when unset.
 */
data class FfiClientOptions(
    var debug: Boolean,
    var reconnect: Boolean,
    var hidDeviceName: String,
    var hidWidth: UInt,
    var hidHeight: UInt,
    var connectTimeoutMs: UInt? = null,
    var connectMaxAttempts: UInt? = null,
    var connectRetryBackoffMs: UInt? = null,
    var discoverDelayMs: UInt? = null,
    var commandTimeoutMs: UInt? = null,
    var downloadIdleReleaseMs: UInt? = null,
    var audioFirstSeq: UInt? = null,
    var audioMaxBuffered: UInt? = null,
) {
    /**
     * Empty companion object, so extension functions can be attached to the type and called as
     * FfiClientOptions.name().
     */
    companion object
}
