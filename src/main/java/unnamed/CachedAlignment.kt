/*
 * Supplies a MeasurePolicy for an arrangement and alignment pair: Top with Start returns one
 * shared top-level instance, and any other pair gets a policy remembered in composition.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

val defaultCachedAlignment = MeasurePolicy(Arrangement.Top, Alignment.Start)

@Composable
fun rememberCachedAlignment(
    verticalArrangement: Arrangement.Vertical,
    horizontalAlignment: Alignment.Horizontal
): MeasurePolicy {
    // The default pair skips remember, so every caller gets the same object.
    if (verticalArrangement == Arrangement.Top && horizontalAlignment == Alignment.Start) {
        return defaultCachedAlignment
    }

    // Keyed on both arguments, so a new policy is built only when either one changes.
    return remember(verticalArrangement, horizontalAlignment) { MeasurePolicy(verticalArrangement, horizontalAlignment) }
}
