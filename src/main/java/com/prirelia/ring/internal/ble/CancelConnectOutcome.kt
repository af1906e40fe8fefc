/*
 * The three results a request to cancel a pending connect can have.
 */
package com.prirelia.ring.internal.ble

enum class CancelConnectOutcome {
    NothingInFlight,
    DeviceMismatch,
    Cancelled,
}
