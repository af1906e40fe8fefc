/*
 * How a dropped link is reported, as DisconnectPolicy.outcome picks it from the phase.
 */
package com.prirelia.ring.internal.ble

enum class DisconnectOutcome {
    ReportDisconnected,
    ReportConnectFailed,
    Silent,
}
