/*
 * Chains the task's referenced layout nodes in list order. Every node's constraints are cleared
 * first. The first node is anchored to a start layout, a start anchor or target 0, each
 * neighbouring pair is linked in both directions, and the last node is anchored to an end anchor,
 * an end layout or target 0. Bias and alignment for the whole chain are then set on the first
 * node. Margins come from the task's own start and end fields when a layout or anchor is given,
 * and otherwise from lookups keyed by each node's activity string.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import androidx.compose.ui.node.LayoutNode;

public final class LayoutApplyTask extends LayoutTask {
    @Override
    public final void apply() {
        // Boxed 0 is the fallback target for startToStart and endToEnd when neither a layout nor
        // an anchor is configured.
        Integer defaultTarget = 0;

        // Clearing runs as its own pass before any linking, so no constraint from an earlier apply
        // is left on a node that is being chained again.
        ArrayList<Object> references = this.children;
        for (Object obj : references) {
            layoutEngine.getNode(obj).clear();
        }

        LayoutNode prevNode = null;
        LayoutNode firstNode = null;

        for (Object obj : references) {
            LayoutNode node = layoutEngine.getNode(obj);

            // Only the first node gets a start constraint from the task, with startLayout taking
            // precedence over startAnchor.
            if (firstNode == null) {
                if (startLayout != null) {
                    node.startToStart(startLayout);
                    node.margin(startMargin).marginGone(startGoneMargin);
                } else if (startAnchor != null) {
                    node.direction = LayoutEngine.Direction.TOP_TO_BOTTOM;
                    node.startAnchor = startAnchor;
                    node.margin(startMargin).marginGone(startGoneMargin);
                } else {
                    String firstKey = node.activity.toString();
                    node.startToStart(defaultTarget);
                    node.setMargin(getStartMargin(firstKey)).setMarginGone(getStartGoneMargin(firstKey));
                }
                firstNode = node;
            }

            // For each node after the first, the previous node's end points at this node and this
            // node's start points back at the previous one, each with margins looked up by its own
            // activity string.
            if (prevNode != null) {
                String prevKey = prevNode.activity.toString();
                String nodeKey = node.activity.toString();
                prevNode.direction = LayoutEngine.Direction.BOTTOM_TO_TOP;
                prevNode.endAnchor = node.activity;
                prevNode.setMargin(getEndMargin(prevKey)).setMarginGone(getEndGoneMargin(prevKey));
                node.direction = LayoutEngine.Direction.TOP_TO_BOTTOM;
                node.startAnchor = prevNode.activity;
                node.setMargin(getStartMargin(nodeKey)).setMarginGone(getStartGoneMargin(nodeKey));
            }

            String key = obj.toString();
            HashMap<String, Float> floatOverrides = this.floatOverrides;
            // -1 marks a missing override, so an override stored as exactly -1 leaves the node's
            // weight unchanged.
            float findWeight = floatOverrides.containsKey(key)
                    ? floatOverrides.get(key) : -1;

            if (findWeight != -1) {
                node.weight = findWeight;
            }

            prevNode = node;
        }

        // After the loop prevNode is the last node; on this end side endAnchor is checked before
        // endLayout, the reverse of the start side.
        if (prevNode != null) {
            if (endAnchor != null) {
                prevNode.direction = LayoutEngine.Direction.BOTTOM_TO_TOP;
                prevNode.endAnchor = endAnchor;
                prevNode.margin(endMargin).marginGone(endGoneMargin);
            } else if (endLayout != null) {
                prevNode.endToEnd(endLayout);
                prevNode.margin(endMargin).marginGone(endGoneMargin);
            } else {
                String lastKey = prevNode.activity.toString();
                prevNode.endToEnd(defaultTarget);
                prevNode.setMargin(getEndMargin(lastKey)).setMarginGone(getEndGoneMargin(lastKey));
            }
        }

        if (firstNode != null) {
            // A fraction of exactly 0.5 leaves the cleared node's bias as it is.
            if (fraction != 0.5f) {
                firstNode.bias = fraction;
            }

            // Ordinals 0, 1 and 2 map to the same alignment numbers, and any other ordinal leaves
            // alignment unchanged.
            switch (alignmentMode.ordinal()) {
                case 0:
                    firstNode.alignment = 0;
                    break;
                case 1:
                    firstNode.alignment = 1;
                    break;
                case 2:
                    firstNode.alignment = 2;
                    break;
            }
        }
    }

    public LayoutApplyTask(LayoutEngine layoutEngine, LayoutEngine.LayoutConfig config) {
        super(layoutEngine, config);
    }
}
