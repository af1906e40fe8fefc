package com.prirelia.ring.internal.audio

object CodecResourceClose {
    /** Runs both closes, the second even when the first fails, and returns what failed. */
    fun close(decoder: () -> Unit, extractor: () -> Unit): List<Throwable> {
        val failures = ArrayList<Throwable>()
        try { decoder() } catch (t: Throwable) { failures.add(t) }
        try { extractor() } catch (t: Throwable) { failures.add(t) }
        return failures
    }
}
