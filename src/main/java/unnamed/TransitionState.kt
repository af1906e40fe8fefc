/*
 * Models a navigation gesture transition as either idle or in progress, carrying the latest event
 * and a direction. InProgressState defines its own value equality and hashing over both fields.
 */
package unnamed

sealed class TransitionState {
    object IdleState : TransitionState() {
        override fun toString(): String = "Idle()"
    }

    class InProgressState(
        val latestEvent: NavigationGestureEvent,
        val direction: Int
    ) : TransitionState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The javaClass check means a subclass instance never compares equal.
            if (other == null || javaClass != other.javaClass) return false
            other as InProgressState
            if (direction != other.direction) return false
            return latestEvent == other.latestEvent
        }

        override fun hashCode(): Int {
            return direction * 31 + latestEvent.hashCode()
        }

        override fun toString(): String = "InProgress(latestEvent=$latestEvent, direction=$direction)"
    }
}
