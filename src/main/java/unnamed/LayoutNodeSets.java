/*
 * Sorts Compose layout nodes into three pending sets (measure, layout and lookahead) according to
 * the kind of change. It also reports whether any node is pending and whether a node with a
 * non-null h sits in the measure or layout set.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeSets {
    public final NodeSet measureNodes = new NodeSet();
    public final NodeSet layoutNodes = new NodeSet();
    public final NodeSet lookaheadNodes = new NodeSet();

    public final void addNode(LayoutNode node, NodeChange change) {
        // Ordinals 0 and 1 add the node to the lookahead set as well as to the measure or layout
        // set. Ordinals 2 and 3 pick exactly one set: lookahead when h is non-null, otherwise
        // measure or layout.
        switch (change.ordinal()) {
            case 0:
                measureNodes.add(node);
                lookaheadNodes.add(node);
                return;
            case 1:
                layoutNodes.add(node);
                lookaheadNodes.add(node);
                return;
            case 2:
                if (node.h != null) {
                    lookaheadNodes.add(node);
                    return;
                } else {
                    measureNodes.add(node);
                    return;
                }
            case 3:
                if (node.h != null) {
                    lookaheadNodes.add(node);
                    return;
                } else {
                    layoutNodes.add(node);
                    return;
                }
            // Any other ordinal goes to Assertions.fail.
            default:
                Assertions.fail();
                return;
        }
    }

    public final boolean containsDeferred(LayoutNode node) {
        boolean hIsNull = node.h == null;
        boolean contains = measureNodes.nodes.contains(node);
        // True only when h is non-null and the node is in the measure or layout set; the lookahead
        // set is not consulted.
        return !hIsNull && (contains || layoutNodes.nodes.contains(node));
    }

    public final boolean hasNodes() {
        // True as soon as any one of the three sets is non-empty.
        return (measureNodes.nodes.isEmpty() && lookaheadNodes.nodes.isEmpty() && layoutNodes.nodes.isEmpty()) ? false : true;
    }
}
