/*
 * Block span handler that starts each block on a fresh line. Between a block and the node after
 * it, it appends one newline carrying a standard line-height span of the configured height.
 */
package unnamed;

import android.text.style.LineHeightSpan;

public final class LineHeightSpanDrawer implements BlockSpanHandler {
    public final LineSpacing spacing;

    public LineHeightSpanDrawer(LineSpacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void beforeBlock(SpanVisitor visitor, BlockNode node) {
        visitor.ensureNewLine();
    }

    @Override
    public final void afterBlock(SpanVisitor visitor, BlockNode node) {
        SpanBuilder spanBuilder = visitor.builder;
        // Only a node with a following node gets the spacer line, so no gap is added after the
        // last block.
        if (node.next != null) {
            visitor.ensureNewLine();
            int start = visitor.length();
            spanBuilder.append('\n');
            // The span covers just the appended newline, from the length before the append to the
            // length after it.
            spanBuilder.spans.push(new SpanBuilder.Span(new LineHeightSpan.Standard(this.spacing.height), start, visitor.length(), 33));
        }
    }
}
