package com.prirelia.ring.internal.ble;

/**
 * What a GATT disconnect callback means, given the link phase at the moment the stack fires it.
 * A disconnect while `Disconnecting` was initiated locally and stays silent; a drop of an
 * `Established` link is reported; a drop while `Connecting` is a failed connect.
 */
public final class DisconnectPolicy {
    /** Whether a connect failure is reported as retryable. */
    public static final boolean CONNECT_FAILURE_IS_RETRYABLE = true;

    private DisconnectPolicy() {}

    /** Should this disconnect callback report a disconnect? */
    public boolean shouldReportDisconnect(BleLinkPhase linkPhase) {
        // Only Established counts; a drop during Connecting is a connect failure, not a
        // disconnect.
        return linkPhase == BleLinkPhase.Established;
    }

    /** The outcome bound to a disconnect callback, decided by the current link phase. */
    public DisconnectOutcome outcome(BleLinkPhase linkPhase) {
        // Tested before anything else, so a locally started disconnect never emits an event.
        if (linkPhase == BleLinkPhase.Disconnecting) return DisconnectOutcome.Silent;
        if (shouldReportDisconnect(linkPhase)) return DisconnectOutcome.ReportDisconnected;
        if (linkPhase == BleLinkPhase.Connecting) return DisconnectOutcome.ReportConnectFailed;
        // Idle ends up here: nothing is in flight, so nothing is reported.
        return DisconnectOutcome.Silent;
    }

    public static final DisconnectPolicy INSTANCE = new DisconnectPolicy();
}
