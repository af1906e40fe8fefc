/*
 * Measures and places children in a vertical column and answers intrinsic-size queries for that
 * column. measure hands all children to RowColumnMeasure, which calls back into getHeight,
 * getWidth, calculateSpan and placeChildren for the column-specific steps and ends in
 * createLayout. createLayout gives the measured placeables and their computed vertical positions
 * to a ColumnPlacer. The four intrinsic methods each walk the children twice or once: unweighted
 * children take fixed space first, and weighted children then share what remains in proportion to
 * their weight. Vertical spacing always comes from verticalArrangement.spacing rounded to pixels.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

class ColumnMeasurePolicy(
    val verticalArrangement: Arrangement.Vertical,
    val horizontalAlignment: Alignments.Horizontal
) : MeasurePolicy, IntrinsicMeasurePolicy {

    // 按测量结果布局子项
    override fun createLayout(
        placeables: Array<Placeable?>,
        measureScope: MeasureScope,
        alignmentLine: Int,
        mainAxisPositions: IntArray,
        layoutHeight: Int,
        layoutWidth: Int,
        crossAxisOffsets: IntArray?,
        lineIndex: Int,
        startIndex: Int,
        endIndex: Int
    ): MeasureResult {
        // The placer gets the placeables, this policy, the final width, the alignment line and the
        // vertical positions that placeChildren filled in, so it can set each child's final
        // position.
        val placer = ColumnPlacer(placeables, this, layoutWidth, alignmentLine, measureScope, mainAxisPositions)

        // No alignment lines are reported to the parent, since an empty map is passed.
        return measureScope.layout(
            layoutWidth,
            layoutHeight,
            emptyMap(),
            placer
        )
    }

    // 测量子项
    override fun measure(
        measureScope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Height is the main axis, so the min and max heights go before the widths. It measures
        // the whole child range 0 until measurables.size into a fresh array of null placeables
        // that the callee fills.
        return RowColumnMeasure.measure(
            this,
            constraints.minHeight,
            constraints.minWidth,
            constraints.maxHeight,
            constraints.maxWidth,
            measureScope.roundToPx(verticalArrangement.spacing),
            measureScope,
            measurables,
            arrayOfNulls<Placeable>(measurables.size),
            0,
            measurables.size,
            null,
            0
        )
    }

    // 测量最大固有高度
    override fun maxIntrinsicHeight(
        scope: IntrinsicScope,
        measurables: List<IntrinsicMeasureABC>,
        available: Int
    ): Int {
        val spaceBetweenItems = scope.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // Spacing is clamped to available, so with a finite budget fixedSpace never exceeds
        // available, and each later subtraction stays at or above zero.
        var fixedSpace = min((measurables.size - 1) * spaceBetweenItems, available)
        var result = 0
        var weightSum = 0.0f
        measurables.forEach {
            val weight = LayoutWeights.weight(LayoutWeights.parentData(it))
            if (weight == 0.0f) {
                // An unbounded Int.MAX_VALUE budget is passed through unchanged rather than
                // reduced, so nothing is subtracted from the sentinel.
                val availableHeight = if (available == Int.MAX_VALUE) Int.MAX_VALUE else available - fixedSpace
                // Each unweighted child takes at most what is left. Example: available 100 and
                // three children with spacing 8 start fixedSpace at 16; a child reporting 30
                // leaves 84, takes 30, and fixedSpace becomes 46.
                val min = min(it.mapAnchor(Int.MAX_VALUE), availableHeight)
                fixedSpace += min
                result = max(result, it.minCrossSize(min))
            } else if (weight > 0.0f) {
                // Children with a negative weight fall into neither branch and are ignored in both
                // passes.
                weightSum += weight
            }
        }
        // 每单位权重可分得的空间
        val weightUnitSpace = if (weightSum == 0.0f) {
            0
        } else if (available == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            // Continuing the example: weights 1 and 3 give weightSum 4, so round(54 / 4) = 14 per
            // unit, and the weighted children are offered 14 and 42.
            Math.round(max(available - fixedSpace, 0) / weightSum)
        }
        measurables.forEach {
            val weight = LayoutWeights.weight(LayoutWeights.parentData(it))
            if (weight > 0.0f) {
                result = max(
                    result,
                    it.minCrossSize(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return result
    }

    // 测量最小固有高度
    override fun minIntrinsicHeight(
        scope: IntrinsicScope,
        measurables: List<IntrinsicMeasureABC>,
        available: Int
    ): Int {
        // Empty input returns 0 before any spacing is added, so no negative (size - 1) term
        // appears.
        val spaceBetweenItems = scope.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var fixedSpace = 0
        var weightSum = 0.0f
        var maxChildWeight = 0
        measurables.forEach {
            val childWeight = LayoutWeights.weight(LayoutWeights.parentData(it))
            val mapIndex = it.mapAnchor(available)
            if (childWeight == 0.0f) {
                fixedSpace += mapIndex
            } else if (childWeight > 0.0f) {
                weightSum += childWeight
                // Dividing each weighted child's size by its weight gives the per-unit space it
                // needs. Example: sizes 30 and 40 with weights 1 and 2 give 30 and 20, so 30 is
                // kept.
                val weightedMax = Math.round(mapIndex / childWeight)
                if (maxChildWeight < weightedMax) {
                    maxChildWeight = weightedMax
                }
            }
        }
        // Scaling the largest per-unit need by the total weight guarantees every weighted child
        // its size. In the example, round(30 * 3) = 90, and fixed sizes and spacing are then
        // added.
        val weightTotal = Math.round(maxChildWeight * weightSum)
        return fixedSpace + weightTotal + (measurables.size - 1) * spaceBetweenItems
    }

    // 测量最小固有宽度
    override fun minIntrinsicWidth(
        scope: IntrinsicScope,
        measurables: List<IntrinsicMeasureABC>,
        available: Int
    ): Int {
        // It uses the same sum-and-scale scheme as minIntrinsicHeight, but reads each child
        // through mapRow instead of mapAnchor.
        val spaceBetweenItems = scope.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        var fixedSpace = 0
        var weightSum = 0.0f
        var maxChildWeight = 0
        measurables.forEach {
            val childWeight = LayoutWeights.weight(LayoutWeights.parentData(it))
            val mapRow = it.mapRow(available)
            if (childWeight == 0.0f) {
                fixedSpace += mapRow
            } else if (childWeight > 0.0f) {
                weightSum += childWeight
                val weightedMax = Math.round(mapRow / childWeight)
                if (maxChildWeight < weightedMax) {
                    maxChildWeight = weightedMax
                }
            }
        }
        val weightTotal = Math.round(maxChildWeight * weightSum)
        return fixedSpace + weightTotal + (measurables.size - 1) * spaceBetweenItems
    }

    // 测量最大固有宽度
    override fun maxIntrinsicWidth(
        scope: IntrinsicScope,
        measurables: List<IntrinsicMeasureABC>,
        available: Int
    ): Int {
        val spaceBetweenItems = scope.roundToPx(verticalArrangement.spacing)
        if (measurables.isEmpty()) {
            return 0
        }
        // Same two-pass budget as maxIntrinsicHeight, except that each child's answer comes from
        // maxCrossSize, and the largest one is returned.
        var fixedSpace = min((measurables.size - 1) * spaceBetweenItems, available)
        var result = 0
        var weightSum = 0.0f
        measurables.forEach {
            val weight = LayoutWeights.weight(LayoutWeights.parentData(it))
            if (weight == 0.0f) {
                val availableHeight = if (available == Int.MAX_VALUE) Int.MAX_VALUE else available - fixedSpace
                val min = min(it.mapAnchor(Int.MAX_VALUE), availableHeight)
                fixedSpace += min
                result = max(result, it.maxCrossSize(min))
            } else if (weight > 0.0f) {
                weightSum += weight
            }
        }
        // 每单位权重可分得的空间
        val weightUnitSpace = if (weightSum == 0.0f) {
            0
        } else if (available == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            Math.round(max(available - fixedSpace, 0) / weightSum)
        }
        measurables.forEach {
            val weight = LayoutWeights.weight(LayoutWeights.parentData(it))
            if (weight > 0.0f) {
                result = max(
                    result,
                    it.maxCrossSize(if (weightUnitSpace != Int.MAX_VALUE) Math.round(weightUnitSpace * weight) else Int.MAX_VALUE)
                )
            }
        }
        return result
    }

    // 获取子项高度
    override fun getHeight(placeable: Placeable): Int {
        return placeable.height
    }

    // 放置子项
    override fun placeChildren(
        totalSize: Int,
        size: IntArray,
        outPosition: IntArray,
        measureScope: MeasureScope
    ) {
        // The arrangement writes each child's top offset into outPosition from the child sizes and
        // totalSize.
        verticalArrangement.arrange(measureScope, totalSize, size, outPosition)
    }

    // 获取子项宽度
    override fun getWidth(placeable: Placeable): Int {
        return placeable.width
    }

    // 计算约束条件
    override fun calculateSpan(itemRowCount: Int, itemColumnCount: Int, mainAxisSpacing: Int, isHorizontal: Boolean): Constraints {
        ColumnDefaults.defaultPolicy
        return if (isHorizontal) {
            // Both factories get the same four arguments in the same order; isHorizontal only
            // chooses which factory builds the constraints.
            Constraints.createPrioritized(0, mainAxisSpacing, itemRowCount, itemColumnCount)
        } else {
            createConstraints(0, mainAxisSpacing, itemRowCount, itemColumnCount)
        }
    }

    /**
     * Two policies are equal only when both the arrangement and the alignment match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnMeasurePolicy) return false
        if (verticalArrangement != other.verticalArrangement) return false
        return horizontalAlignment == other.horizontalAlignment
    }

    override fun hashCode(): Int {
        var result = verticalArrangement.hashCode()
        result = 31 * result + horizontalAlignment.bias.hashCode()
        return result
    }

    override fun toString(): String {
        return "ColumnMeasurePolicy(verticalArrangement=$verticalArrangement, horizontalAlignment=$horizontalAlignment)"
    }
}
