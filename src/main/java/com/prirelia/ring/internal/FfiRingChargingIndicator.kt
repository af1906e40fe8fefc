/*
 * Charging states: the ring is either charging or not charging.
 */
package com.prirelia.ring.internal

enum class FfiRingChargingIndicator {
    CHARGING,
    NOT_CHARGING,
    ;

    companion object
}
