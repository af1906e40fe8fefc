/*
 * Holds padding as a dp amount plus resource ids; plus adds the dp values and appends the other's
 * ids after its own.
 */
package unnamed

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal data class PaddingDimension(
    val dp: Dp = 0.dp, val resourceIds: List<Int> = emptyList()
) {
    operator fun plus(dimension: PaddingDimension) =
        PaddingDimension(dp + dimension.dp, resourceIds + dimension.resourceIds)
}
