/*
 * Private composable that hands its subcompose state, modifier and measure lambda unchanged to
 * ReusedSlots.ReusedSlotContent, adding no state or logic of its own.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints

@Composable
private fun ComposeContentLambda8(
    style: SubcomposeState,
    modifier: Modifier,
    content: (MeasureScope, Constraints) -> MeasureResult
) {
    ReusedSlots.ReusedSlotContent(style, modifier, content)
}
