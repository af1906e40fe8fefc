/*
 * Pairs a row's shared minimum height with an untyped card list.
 */
package unnamed

import androidx.compose.ui.unit.Dp

data class MeasuredPurchaseRow(val uniformMinHeight: Dp, val cards: ArrayList<*>)
