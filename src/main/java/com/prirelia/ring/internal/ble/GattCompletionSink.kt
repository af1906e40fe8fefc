package com.prirelia.ring.internal.ble

/** Where the outcome of a characteristic write or a CCCD write is reported. */
interface GattCompletionSink {
    fun writeComplete(charUuid: String, succeeded: Boolean, error: String)

    fun notifyComplete(charUuid: String, succeeded: Boolean, error: String)
}
