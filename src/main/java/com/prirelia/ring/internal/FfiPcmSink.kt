package com.prirelia.ring.internal

/** Where the native side hands a recording's PCM: parts opened by name, samples, then finish or abort. */
interface FfiPcmSink {
    // openPart is the only method here that declares a checked failure.
    @Throws(FfiException::class)
    fun openPart(path: String)

    fun write(samples: List<Short>)

    suspend fun finish()

    suspend fun abort()

    companion object
}
