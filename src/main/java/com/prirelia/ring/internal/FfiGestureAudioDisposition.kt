/*
 * Three outcomes for gesture audio: ignored, started, or continued from before.
 */
package com.prirelia.ring.internal

enum class FfiGestureAudioDisposition {
    
    IGNORED,
    STARTED,
    CONTINUED;
    companion object
}
