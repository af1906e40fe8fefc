/*
 * Decides on each call whether a list should follow streaming content, jump to its end, or hold
 * position. It remembers whether the previous call saw the list at the end, which tells it when
 * the user has left the end.
 */
package unnamed

internal class ScrollTracker {
    var key: String? = null
    var hasKey: Boolean = false
    var userScrolledAway: Boolean = false
    var wasAtEnd: Boolean = false
    var holdRequested: Boolean = false

    fun resolveScrollAction(
        key: String,
        isAtEnd: Boolean,
        shouldFollowStreaming: Boolean,
    ): ScrollAction {
        // A new key resets all tracking, so switching content starts fresh.
        if (!this.hasKey || this.key != key) {
            this.hasKey = true
            this.key = key
            this.wasAtEnd = false
            this.holdRequested = false
            this.userScrolledAway = false
        }

        if (isAtEnd) {
            val wasPreviouslyAtEnd = this.wasAtEnd
            this.wasAtEnd = true
            // Returning to the end clears any earlier scroll-away or hold.
            if (!wasPreviouslyAtEnd) {
                this.holdRequested = false
                this.userScrolledAway = false
            }
            return if (shouldFollowStreaming) ScrollAction.Follow else ScrollAction.ScrollToEnd
        }

        // A drop from at-end to not-at-end, such as true then false, marks the user as scrolled
        // away. Hold is then returned until they reach the end again.
        if (this.wasAtEnd) {
            this.userScrolledAway = true
        }
        this.wasAtEnd = false

        return if (this.userScrolledAway || this.holdRequested) ScrollAction.Hold else ScrollAction.ScrollToEnd
    }
}
