/*
 * Arranges children left to right and wraps to a new row when the next child would pass the
 * maximum width, with 8dp gaps between children and 12dp between rows. The measuring loop fills
 * the current row, placeRow records each finished row with its y offset and height, and the
 * placement block places each row's children at running x offsets.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import kotlin.math.max

class FlowMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        val rows = mutableListOf<List<Placeable>>()
        val rowYs = mutableListOf<Int>()
        val rowHeights = mutableListOf<Int>()
        val currentRow = mutableListOf<Placeable>()
        var occupiedHeight = 0
        var rowHeight = 0
        var rowWidth = 0
        var maxRowWidth = 0

        fun placeRow() {
            // The row gap goes only before the second and later rows, so the first row starts at y
            // = 0.
            if (rows.isNotEmpty()) occupiedHeight += 12.dp.roundToPx()
            // Each finished row goes to the end of the row list
            rows.add(currentRow.toList())
            rowYs.add(occupiedHeight)
            rowHeights.add(rowHeight)
            occupiedHeight += rowHeight
            maxRowWidth = max(maxRowWidth, rowWidth)
            currentRow.clear()
            rowHeight = 0
            rowWidth = 0
        }

        val childConstraints = Constraints(minWidth = 0, maxWidth = constraints.maxWidth)
        for (index in measurables.indices) {
            val placeable = measurables[index].measure(childConstraints)
            // A child is never moved out of an empty row, so one wider than maxWidth still sits
            // alone on its own row. With maxWidth 100 and an 8px gap, children 50 and 40 fit (98),
            // and a third child of 10 wraps (116).
            if (currentRow.isNotEmpty() &&
                rowWidth + 8.dp.roundToPx() + placeable.width > constraints.maxWidth
            ) {
                placeRow()
            }
            if (currentRow.isNotEmpty()) rowWidth += 8.dp.roundToPx()
            currentRow.add(placeable)
            rowWidth += placeable.width
            rowHeight = max(rowHeight, placeable.height)
        }
        // Flushes the last row, which the loop never finishes itself.
        if (currentRow.isNotEmpty()) placeRow()
        // An unbounded max width cannot be the layout width, so the widest row is used, raised to
        // minWidth.
        val width = if (constraints.maxWidth == Constraints.Infinity) {
            max(maxRowWidth, constraints.minWidth)
        } else {
            constraints.maxWidth
        }
        return layout(
            width = width,
            height = max(occupiedHeight, constraints.minHeight),
            placementBlock = {
                rows.zip(rowYs).forEach { (row, y) ->
                    var x = 0
                    row.forEach { placeable ->
                        placeable.placeRelative(x, y)
                        x += placeable.width + 8.dp.roundToPx()
                    }
                }
            },
        )
    }
}
