/*
 * Enumerates two reasons an audio discontinuity can have.
 */
package com.prirelia.ring.internal

enum class FfiAudioDiscontinuityReason {
    BUFFERED_GAP_SKIP,
    OLD_SEQUENCE_RESTART,
    ;

    companion object
}
