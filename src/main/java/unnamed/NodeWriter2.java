/*
 * Stateless writer that emits an ExpressionNode as a bare begin/end pair. It passes endNode the
 * sink index read before beginNode.
 */
package unnamed;

public final class NodeWriter2<N extends Expression> implements NodeWriter {
    public static final NodeWriter2<?> INSTANCE = new NodeWriter2<>();

    @Override
    public final void write(ExpressionSink dos, Expression e) {
        ExpressionNode node = (ExpressionNode) e;
        int index = dos.getIndex();
        dos.beginNode(node);
        dos.endNode(node, index);
    }
}
