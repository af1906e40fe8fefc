/*
 * Options for a gesture recording session; gestureRecordingDefaults returns a complete set to
 * start from.
 */
package com.prirelia.ring.internal

data class FfiGestureRecordingSessionOptions(
    var mode: FfiGestureRecordingMode,
    var startKeyCode: Long,
    var startTimeoutMs: Double,
    var doubleTapDedupMs: Double,
    var finishTailMs: Double,
    var idleTimeoutMs: Double,
) {
    companion object
}
