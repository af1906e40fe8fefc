/*
 * Reconciles recording state with each map of card connection snapshots, keyed by
 * deviceKey(address). It first drops a live stream that lost its lease or card, then prunes the
 * stream registry, then marks a session's connected recording disconnected if its card link
 * changed.
 */
package unnamed

import com.prirelia.ring.sdk.ConnectionState

class CardConnectionStatesCollector(private val controller: CardRecordingController) : FlowCollector3<Map<String, CardLinkSnapshot>> {
    override suspend fun emit(state: Map<String, CardLinkSnapshot>) {
        if (controller.liveStream != null) {
            val lease = controller.liveLease
            // The live stream stays only while its lease is valid and its card is still connected
            val keepLiveStream = lease != null &&
                runCatching { lease.validate() }.isSuccess &&
                (lease.persistent || state[deviceKey(lease.device.address)]?.let { snapshot ->
                    snapshot.connectionId == lease.device.connectionId && snapshot.state == ConnectionState.Connected
                } == true)
            // Teardown clears stream, lease and buffered data together, then logs the lease label,
            // which is null when no lease existed.
            if (!keepLiveStream) {
                controller.liveStreamActive = false
                controller.liveStream = null
                controller.liveLease = null
                controller.liveStreamBuffer.clear()
                controller.analytics.logEvent("card_disconnected", lease?.label)
            }
        }
        val registry = controller.streamRegistry
        // Pending streams whose key is absent from the snapshot map are discarded before the
        // registry reset.
        registry.pendingStreams.entries.removeAll { (key, _) -> !state.containsKey(key) }
        registry.reset()
        val lease = registry.session
        if (lease != null) {
            val recordingState = lease.repository.flow.value
            val cardPhase = recordingState.phase
            val copy = recordingState.segment
            if (cardPhase != CardPhase.Idle && recordingState.connected) {
                val link = state[deviceKey(recordingState.identity.address)]
                // Same connection id and Connected means the recording's link is unchanged, so the
                // state is left as is.
                if (link != null && link.connectionId == copy.connectionId && link.state == ConnectionState.Connected) {
                    return
                }
                // Otherwise the segment leaves discardedSegments and the state is flagged
                // disconnected with discard cleared.
                lease.mutableState.value = recordingState.copy(
                    phase = CardPhase.Recording,
                    connected = false,
                    discard = false,
                    discardedSegments = SetOperations.minusElement(recordingState.discardedSegments, copy.id)
                )
            }
        }
    }
}
