/*
 * Pairs one shared minimum height with a list of text-fit flags.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class MeasuredPurchaseCards(
    val uniformMinHeight: Dp,
    val textFits: ArrayList<Boolean>,
)
