/*
 * Tells which boundary, if any, a gesture recording reached: start timeout, signal or idle.
 */
package com.prirelia.ring.internal

enum class FfiGestureRecordingBoundary {
    
    NONE,
    START_TIMEOUT,
    FINISHED_BY_SIGNAL,
    FINISHED_BY_IDLE;
    companion object
}
