/*
 * Enumerates six radio power states, including unknown, resetting, unsupported and unavailable.
 */
package com.prirelia.ring.internal

enum class FfiRadioPower {
    UNKNOWN,
    RESETTING,
    POWERED_ON,
    POWERED_OFF,
    UNSUPPORTED,
    UNAVAILABLE;

    companion object
}
