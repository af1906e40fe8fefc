package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

/**
 * Shared modifier element that creates a FocusResourceNode. Equality is identity and the hash is
 * fixed, so all uses compare equal, and update only casts the node, leaving it unchanged.
 */
final class SingletonFactory
extends ModifierNodeElement {
    public static final SingletonFactory INSTANCE = new SingletonFactory();

    private SingletonFactory() {
    }

    @Override
    public final Modifier.ModifierNodeImpl create() {
        return new FocusResourceNode();
    }

    @Override
    public final boolean equals(Object object) {
        return object == this;
    }

    @Override
    public final int hashCode() {
        return 1019320052;
    }

    @Override
    public final void update(Modifier.ModifierNodeImpl modifierNodeImpl) {
        FocusResourceNode focusResourceNode = (FocusResourceNode)modifierNodeImpl;
    }
}
