/*
 * Classifies a gesture key as untracked, ignored, accepted or a duplicate.
 */
package com.prirelia.ring.internal

enum class FfiGestureKeyDisposition {
    
    UNTRACKED,
    IGNORED,
    ACCEPTED,
    DUPLICATE;
    companion object
}
