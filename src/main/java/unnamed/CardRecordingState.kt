/*
 * Snapshot of a card recording: current and listed segments, discarded segment ids, phase, start
 * time and status flags.
 */
package unnamed

data class CardRecordingState(
    val identity: CardRecordingIdentity,
    val segment: CardRecordingSegment,
    val startedAtMs: Long,
    val phase: CardPhase,
    val connected: Boolean,
    val discard: Boolean,
    val discardedSegments: Set<Long>,
    val segments: List<CardRecordingSegment>,
    val needsOnlineRecovery: Boolean,
)
