/*
 * Picks from the link phase how a drop is reported. Disconnecting and Idle stay silent,
 * Established reports a disconnect, and Connecting reports a failed connect, which the constant
 * marks as retryable.
 */
package com.prirelia.ring.internal.ble

object DisconnectPolicy {
    const val CONNECT_FAILURE_IS_RETRYABLE = true

    fun shouldReportDisconnect(linkPhase: BleLinkPhase): Boolean = linkPhase == BleLinkPhase.Established

    fun outcome(linkPhase: BleLinkPhase): DisconnectOutcome =
        when {
            linkPhase == BleLinkPhase.Disconnecting -> DisconnectOutcome.Silent
            shouldReportDisconnect(linkPhase) -> DisconnectOutcome.ReportDisconnected
            linkPhase == BleLinkPhase.Connecting -> DisconnectOutcome.ReportConnectFailed
            else -> DisconnectOutcome.Silent
        }
}
