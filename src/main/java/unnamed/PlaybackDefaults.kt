/*
 * Shared defaults: empty default Constraints and a listener callback that does nothing.
 */
package unnamed

import androidx.compose.ui.unit.Constraints

internal val directionalBorSlots: Constraints = Constraints()
internal val retryQueue: (PlayerListener) -> Unit = {}
