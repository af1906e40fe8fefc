/*
 * Started with options and an FfiPcmSink, then ended by finish, which returns a String, or by
 * abort.
 */
package com.prirelia.ring.internal

interface FfiRecordingSessionInterface {
    suspend fun abort()

    fun droppedFrames(): ULong

    suspend fun finish(): String

    suspend fun start(options: FfiRecordingOptions, sink: FfiPcmSink)

    companion object
}
