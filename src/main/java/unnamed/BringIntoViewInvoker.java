/*
 * Computes the rectangle to bring into view for a target, moved by a value derived from the scroll
 * container's delta for its current viewport.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class BringIntoViewInvoker implements Function0 {
    public final BoundsSource $target;
    public final BringIntoViewResponderNode this$0;
    public final androidx.compose.ui.node.o $boundsProvider;

    public BringIntoViewInvoker(BringIntoViewResponderNode responderNode, androidx.compose.ui.node.o oVar, BoundsSource boundsSource) {
        this.this$0 = responderNode;
        this.$boundsProvider = oVar;
        this.$target = boundsSource;
    }

    @Override
    public final Object invoke() {
        FloatRect rect = BringIntoViewResponderNode.localRect(this.this$0, this.$boundsProvider, this.$target);
        // With no local rectangle there is nothing to show, so null is returned.
        if (rect == null) {
            return null;
        }
        ScrollContainerNode container = this.this$0.container;
        // A packed viewport size equal to -1L fails here, matching the message that parents must
        // be placed first.
        if (DragEvent2.equalsPacked(container.viewportSize, -1L)) {
            Preconditions.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
        }
        return rect.translatePacked(container.calculateScrollDelta(rect, container.currentViewportSize(), 0L) ^ (-9223372034707292160L));
    }
}
