/*
 * Builds one CSS stylesheet string for Markdown content, scoping every rule under the given
 * selector and converting dp and sp sizes to pixels with the supplied display metrics. Rules are
 * appended in three blocks, in order: base text, six heading levels, then paragraphs, lists,
 * tables, quotes and code. List and task-list rules are added only when the selector is
 * .ProseMirror.
 */
package unnamed

import android.util.DisplayMetrics
import android.util.TypedValue
import kotlin.math.roundToInt

/** 按选择器生成 Markdown 内容的 CSS 样式。 */
class MarkdownStyleBuilder(
    private val baseFontSize: Float,
    private val cellPadding: Float,
    private val quoteColor: String,
    private val codeFontSize: Float,
    private val preFontSize: Float,
    private val metrics: DisplayMetrics,
) : (String) -> String {
    /**
     * The selector is inserted verbatim into every rule, so it must already be a valid CSS
     * selector; sizes are formatted through toCssLength.
     */
    override fun invoke(selector: String): String = buildString {
        // Base rule: normal weight, and a line height of 1.05em plus a fixed 14 length, the same
        // formula reused for headings and table cells.
        append(
            """
                $selector {
                    font-size: ${baseFontSize.toCssLength()} !important;
                    font-weight: 400 !important;
                    line-height: calc(1.05em + ${14f.toCssLength()}) !important;
                }
                """.trimIndent(),
        )
        (1..6).forEach { level ->
            val fontScale = when (level) {
                // h1 to h3 are scaled up while h4 to h6 keep baseFontSize, e.g. base 16 gives h1
                // 20.8 and h3 17.6.
                1 -> 1.3f
                2 -> 1.2f
                3 -> 1.1f
                else -> 1f
            }
            // h1 gets wider spacing, 24dp above and 12dp below, than the 20dp and 8dp used by
            // every other level.
            val (marginTopDp, marginBottomDp) = when (level) {
                1 -> 24 to 12
                else -> 20 to 8
            }
            // Density converts dp to whole pixels, e.g. density 2.75 turns 24dp into 66 and 8dp
            // into 22.
            val marginTopPx = (marginTopDp * metrics.density).roundToInt()
            val marginBottomPx = (marginBottomDp * metrics.density).roundToInt()
            append(
                """
                $selector h$level {
                    font-size: ${(baseFontSize * fontScale).toCssLength()} !important;
                    font-weight: 700 !important;
                    line-height: calc(1.05em + ${14f.toCssLength()}) !important;
                    margin-top: ${marginTopPx.toCssLength()} !important;
                    margin-bottom: ${marginBottomPx.toCssLength()} !important;
                }
                """.trimIndent(),
            )
        }
        // Paragraph bottom spacing is 12dp rounded to pixels; paragraph top margins are zeroed, so
        // this gap alone separates paragraphs.
        val blockMarginPx = (12f * metrics.density).roundToInt().toCssLength()
        // 不单独 trimIndent，整体拼入下方模板后再统一处理缩进
        val taskListStyle = if (selector == ".ProseMirror") {
            // List spacing, indent and task marker sizes are dp converted like the headings; task
            // items get a marker column and a content column split by the gap, and nested
            // unordered lists switch to circle and then square markers.
            val listSpacingPx = (12f * metrics.density).roundToInt().toCssLength()
            val listIndentPx = (28f * metrics.density).roundToInt().toCssLength()
            val taskMarkerWidthPx = (18f * metrics.density).roundToInt().toCssLength()
            val taskMarkerGapPx = (10f * metrics.density).roundToInt().toCssLength()
            """
                $selector ul, $selector ol {
                    margin-top: 0 !important;
                    margin-bottom: $listSpacingPx !important;
                    padding-left: $listIndentPx;
                }
                $selector li { margin-top: 0 !important; margin-bottom: 0 !important; }
                $selector li p { margin-top: 0 !important; margin-bottom: 0 !important; }
                $selector li ul, $selector li ol { margin-bottom: 0 !important; }
                /* Match Markwon's list levels, including unordered lists inside ordered lists. */
                $selector li > ul:not([data-type="taskList"]) { list-style-type: circle; }
                $selector li li > ul:not([data-type="taskList"]) { list-style-type: square; }
                $selector ul[data-type="taskList"] { padding-left: 0; }
                $selector ul[data-type="taskList"] > li {
                    grid-template-columns: $taskMarkerWidthPx minmax(0, 1fr);
                    column-gap: $taskMarkerGapPx;
                }
                $selector .task-item-content { line-height: inherit !important; }
                """
        } else {
            ""
        }
        // Table text uses 13sp headers and 14sp cells via applyDimension, independent of
        // baseFontSize; pre code gets a fixed line height of preFontSize × 1.05 + 14, e.g. 12
        // gives 26.6, mirroring the calc used elsewhere.
        append(
            """
                $selector > :first-child { margin-top: 0 !important; }
                $selector p { margin-top: 0 !important; margin-bottom: $blockMarginPx !important; }
                $taskListStyle
                $selector table th, $selector table th p {
                    font-size: ${TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, metrics).toCssLength()} !important;
                    font-weight: 700 !important;
                }
                $selector table td, $selector table td p {
                    font-size: ${TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, metrics).toCssLength()} !important;
                    font-weight: 500 !important;
                }
                $selector table th, $selector table td {
                    padding: ${cellPadding.toCssLength()} !important;
                    line-height: calc(1.05em + ${14f.toCssLength()}) !important;
                    white-space: normal !important;
                    overflow-wrap: anywhere;
                }
                $selector table p { margin: 0 !important; }
                $selector strong { font-weight: 700 !important; }
                $selector blockquote, $selector blockquote p { color: $quoteColor !important; }
                $selector blockquote { font-style: normal !important; }
                $selector code { font-size: ${codeFontSize.toCssLength()} !important; }
                $selector pre code {
                    font-size: ${preFontSize.toCssLength()} !important;
                    line-height: ${(preFontSize * 1.05f + 14f).toCssLength()} !important;
                }
                """.trimIndent(),
        )
    }
}
