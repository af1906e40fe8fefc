/*
 * Singleton handler that writes a VisitorNode. It takes a mark before writing, so finish receives
 * the node together with the position where its output began.
 */
package unnamed;

public final class NodeWriter<N extends Expression> implements NodeHandler {
    public static final NodeWriter INSTANCE = new NodeWriter();

    @Override
    public final void writeNode(TreeWriter writer, Expression expression) {
        VisitorNode visitorNode = (VisitorNode) expression;
        int start = writer.mark();
        writer.write(visitorNode);
        writer.finish(visitorNode, start);
    }
}
