/*
 * Implements NodeFlagProvider: isEnabled returns the result of a call chain on the final node
 * field. The owner field is mutable and is not read there.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureResult;

public final class LayoutNodeWrapper implements NodeFlagProvider {
    public MeasureResult owner;
    public final androidx.compose.ui.node.f node;
    
    public LayoutNodeWrapper(MeasureResult owner, androidx.compose.ui.node.f node) {
        this.owner = owner;
        this.node = node;
    }
    
    @Override
    public final boolean isEnabled() {
        return this.node.l1().c();
    }
}
