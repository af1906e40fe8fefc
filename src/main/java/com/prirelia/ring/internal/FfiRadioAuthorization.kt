/*
 * Enumerates four authorization states, from not yet determined to restricted.
 */
package com.prirelia.ring.internal

public enum class FfiRadioAuthorization {
    NOT_DETERMINED,GRANTED,DENIED,RESTRICTED;
    public companion object
}
