/*
 * Three visibility states for an event: none, tied to an instant, or hidden.
 */
package unnamed

import java.time.Instant

sealed interface EventVisibility {
    data object None : EventVisibility

    data class At(val instant: Instant) : EventVisibility

    data object Hidden : EventVisibility
}
