/*
 * A singleton Compose modifier element that creates a DefaultFormat node. Equality is by identity
 * and the hash code is a fixed constant, so every use compares equal and Compose can keep the
 * existing node. update leaves that node unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

final class SingletonFactory2 extends ModifierNodeElement {
    public static final SingletonFactory2 INSTANCE = new SingletonFactory2();

    private SingletonFactory2() {
    }

    @Override // unnamed.ModifierNodeElement
    public final Modifier.ModifierNodeImpl create() {
        return new DefaultFormat();
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        return -1063782265;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(Modifier.ModifierNodeImpl modifierNodeImpl) {
        DefaultFormat node = (DefaultFormat) modifierNodeImpl;
    }
}
