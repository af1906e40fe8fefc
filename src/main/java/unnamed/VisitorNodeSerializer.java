/*
 * Writes a visitor node by saving the walker's current bucket tag, queuing the node, and then
 * configuring the encoder for the node with the tag saved before the node was queued.
 */
package unnamed;

public final class VisitorNodeSerializer implements NodeSerializer<VisitorNode> {
    @Override
    public final void write(NodeWalker nodeWalker, Expression expression) {
        VisitorNode visitorNode = (VisitorNode) expression;
        int defaultTag = nodeWalker.saveCurrentBucket();
        nodeWalker.enqueueNode(visitorNode);
        nodeWalker.configureEncoder(visitorNode, defaultTag);
    }
}
