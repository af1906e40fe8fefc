/*
 * The ways a characteristic's CCCD can be written: off, indications, or notifications.
 */
package com.prirelia.ring.internal.ble

enum class CccdWriteMode {
    Disabled,
    Indicate,
    Notify,
}
