package com.prirelia.ring.internal

/** Progress of a ring-audio download. */
data class FfiDownloadProgress(
    /** Amount received so far. */
    var received: ULong,
    /** Total amount expected. */
    var total: ULong,
    /** Completion percentage. */
    var percent: Double,
) {
    /**
     * Empty companion, kept as a receiver for extension functions on this type.
     */
    companion object
}
