/*
 * Holds one immutable snapshot of the watched link state, plus whether the target is still
 * registered. The companion builds it from the four combined flow values.
 */
package unnamed

class RecoveryWatchCombiner(
    val connectionState: ConnectionState,
    val ownership: OwnershipState,
    val transportReady: Boolean,
    val containsTarget: Boolean
) {
    companion object {
        fun combine(
            connectionState: ConnectionState,
            ownership: OwnershipState,
            transportReady: Boolean,
            sessions: List<RecoveryTarget>,
            target: RecoveryTarget
        ): RecoveryWatchCombiner {
            val session = sessions
            // Identity check: the target must still be one of the registered devices.
            val contains = session.any { it === target }
            return RecoveryWatchCombiner(connectionState, ownership, transportReady, contains)
        }
    }
}
