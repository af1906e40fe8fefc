/*
 * A modifier node that holds the insets it exposes to descendants, found under a shared trace key;
 * subclasses compute them from defaultInsets through consume. On attach it visits ancestors and
 * then recomputes. On detach it falls back to defaultInsets. Both paths then notify descendants
 * under the same key through PositionSyncer.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class ConsumedInsetsNode extends Modifier.ModifierNodeImpl implements TreeNode3 {
    public DelegateValue insets;
    public DelegateValue defaultInsets = ZeroInsets.INSTANCE;

    public ConsumedInsetsNode() {
        this.insets = defaultInsets;
    }

    @Override
    public final Object getTraceName() {
        return "androidx.compose.foundation.layout.ConsumedInsetsProvider";
    }

    @Override
    public void onAttach() {
        MediaProber.visitAncestors(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new AncestorInsetsVisitor(this));
        // Recomputes only after the ancestor visit, so consume sees any state that visit changed.
        updateInsets();
    }

    @Override
    public void onDetach() {
        insets = defaultInsets;
        MediaProber.visitDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new PositionSyncer(this));
    }

    public void updateInsets() {
        insets = consume(defaultInsets);
        MediaProber.visitDescendants(this, "androidx.compose.foundation.layout.ConsumedInsetsProvider", new PositionSyncer(this));
    }

    @Override
    public final void onReset() {
        // Only defaultInsets is restored; insets keeps its last value until the next updateInsets
        // or detach.
        defaultInsets = ZeroInsets.INSTANCE;
    }

    public abstract DelegateValue consume(DelegateValue delegateValue);
}
