/*
 * Enumerates three battery charging states: not charging, charging, full.
 */
package com.prirelia.ring.internal

enum class FfiBatteryChargingState {
    NOT_CHARGING,
    CHARGING,
    FULL,
    ;

    companion object
}
