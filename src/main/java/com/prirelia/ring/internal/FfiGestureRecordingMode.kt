/*
 * Two gesture recording modes: toggle, or press to start.
 */
package com.prirelia.ring.internal

enum class FfiGestureRecordingMode {
    
    TOGGLE,
    PRESS_TO_START;
    companion object
}
