/*
 * Turns a sink's state flags into a rejection message, where null lets the step go ahead. The
 * finish and abort checks join an encoder failure and any close failures with "; ", and the abort
 * check also prefixes the encoder text.
 */
package com.prirelia.ring.internal.audio

object SinkFinishGuard {
    fun rejectReason(finished: Boolean, released: Boolean, opened: Boolean): String? =
        when {
            finished -> "encoder already finished"
            // finished is checked first. Otherwise only an opened, unreleased sink passes, so
            // released=true with opened=true still rejects.
            !released && opened -> null
            else -> "recording sink is not open (never opened or already aborted); finish must follow openPart"
        }

    fun completionRejectReason(wrote: Boolean, bytesWritten: Long): String? =
        when {
            !wrote -> "encoder produced no output format; recording track was never started"
            bytesWritten <= 0L -> "encoder produced no audio samples"
            else -> null
        }

    fun finishRejectReason(encoderDeath: String?, closeFailures: List<String>): String? =
        aggregateRejectReason(encoderDeath, closeFailures)

    fun abortRejectReason(encoderDeath: String?, closeFailures: List<String>): String? =
        aggregateRejectReason(encoderDeath?.let { "recording encoder failed: $it" }, closeFailures)

    private fun aggregateRejectReason(encoderDeath: String?, closeFailures: List<String>): String? {
        val parts = buildList {
            if (encoderDeath != null) add(encoderDeath)
            if (closeFailures.isNotEmpty()) add("encoder cleanup failed: " + closeFailures.joinToString("; "))
        }
        // Example: encoderDeath "x" with failures ["a","b"] gives "x; encoder cleanup failed: a;
        // b".
        return if (parts.isEmpty()) null else parts.joinToString("; ")
    }
}
