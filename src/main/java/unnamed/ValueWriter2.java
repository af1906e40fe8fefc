/*
 * Writes a BlockExpression into the writer context. The node is bracketed by startNode and
 * finishNode unless its grandparent is a ProgressStateBase whose cancelled flag is set. In both
 * cases it writes the node, encodes the cancelled flag into the buffer and closes with endNode.
 */
package unnamed;

import org.commonmark.node.Block;

public final class ValueWriter2 implements ValueWriter<BlockExpression> {
    @Override
    public final void writeValue(final WriterContext context, final Expression value) {
        final BlockExpression expr = (BlockExpression) value;
        final boolean cancelled;
        Block block = (Block) expr.parent;
        // The flag comes from the grandparent node when it is a ProgressStateBase.
        if (block != null && (block = (Block) block.parent) instanceof ProgressStateBase) {
            cancelled = ((ProgressStateBase) block).cancelled;
        } else {
            cancelled = false;
        }
        if (!cancelled) {
            context.startNode(expr);
        }
        // The id is taken before the node is written and handed to endNode, tying the end to this
        // node.
        final int flags = context.nextId();
        context.writeNode(expr);
        final OutputBuffer buffer = context.buffer;
        final java.lang.Boolean boxed = Boolean.valueOf(cancelled);
        Encoder.INSTANCE.encode(buffer, boxed);
        context.endNode(expr, flags);
        if (!cancelled) {
            context.finishNode(expr);
        }
    }
}
