/*
 * Stacks an optional child tagged "title" above an optional child tagged "text", both at x = 0,
 * spacing them by baseline distances from TextSpacing rather than by box edges. Each child is
 * found by layoutId and its first and last baselines are read, with zero standing for absent. From
 * these it derives each child's y and the total height, and the width is that of the wider child.
 * Children with other ids are ignored, and no alignment lines are reported.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

internal object TextMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val titleMeasurable = measurables.firstOrNull { it.layoutId == "title" }
        // minHeight 0 stops the parent's minimum height from stretching each child; the other
        // constraints pass through unchanged.
        val titlePlaceable = titleMeasurable?.measure(constraints.copy(minHeight = 0))
        val textMeasurable = measurables.firstOrNull { it.layoutId == "text" }
        val textPlaceable = textMeasurable?.measure(constraints.copy(minHeight = 0))

        val titleBaselineFromTop = titlePlaceable.baselineOrZero(FirstBaseline)
        val titleBaselineFromBottom = titlePlaceable.baselineOrZero(LastBaseline)
        val textBaselineFromTop = textPlaceable.baselineOrZero(FirstBaseline)

        val layoutWidth = maxOf(titlePlaceable?.width ?: 0, textPlaceable?.width ?: 0)

        val titleTextTopSpacingPx = with(TextSpacing.titleBaselineDistanceFromTop) {
            roundToPx()
        }
        val spacingFromTitleToText = with(
            if (titlePlaceable != null) {
                TextSpacing.textBaselineDistanceFromTitle
            } else {
                TextSpacing.textBaselineDistanceFromTop
            }
        ) {
            roundToPx()
        }
        // Puts the title's first baseline at the top spacing; e.g. spacing 28 and baseline 20
        // gives y = 8.
        val layoutTitleStartY = titleTextTopSpacingPx - titleBaselineFromTop
        val titleBottom = if (titlePlaceable != null) titlePlaceable.height + layoutTitleStartY else 0
        // Without a title, the text's first baseline sits at the top spacing; with one, it sits
        // spacingFromTitleToText below the title's last baseline, or below the title's bottom when
        // that baseline reads as zero.
        val layoutTextStartY = when {
            titlePlaceable == null -> spacingFromTitleToText - textBaselineFromTop
            titleBaselineFromBottom == 0 -> titleBottom - textBaselineFromTop + spacingFromTitleToText
            else -> layoutTitleStartY + titleBaselineFromBottom - textBaselineFromTop +
                spacingFromTitleToText
        }
        // Height is the title bottom plus the text's extent below it; e.g. title height 30 at y 8
        // with last baseline 22, spacing 20, text height 24 with first baseline 18: bottom 38,
        // text y 8+22-18+20 = 32, height 38+(24+20-18-8) = 56 = 32+24.
        val layoutHeight = titleBottom + when {
            textPlaceable == null -> 0
            titleBaselineFromBottom == 0 -> textPlaceable.height + spacingFromTitleToText -
                textBaselineFromTop
            else -> textPlaceable.height + spacingFromTitleToText - textBaselineFromTop -
                ((titlePlaceable?.height ?: 0) - titleBaselineFromBottom)
        }
        return layout(
            width = layoutWidth,
            height = layoutHeight,
            alignmentLines = emptyMap()
        ) {
            titlePlaceable?.place(0, layoutTitleStartY)
            textPlaceable?.place(0, layoutTextStartY)
        }
    }

    private fun Placeable?.baselineOrZero(
        alignmentLine: AlignmentLine
    ): Int {
        if (this == null) return 0
        // A missing child or unspecified baseline reads as 0, which the formulas above treat as
        // having no baseline.
        return this[alignmentLine].takeIf { it != AlignmentLine.Unspecified } ?: 0
    }
}
