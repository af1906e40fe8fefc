/*
 * Compose modifier element that carries one NodeValue into a ValueNode: create builds a node
 * holding the value, and update writes it into an existing node.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

public final class ValueNodeElement extends ModifierNodeElement {
    public final NodeValue value;

    public ValueNodeElement(NodeValue value) {
        this.value = value;
    }

    @Override // unnamed.ModifierNodeElement
    public final Modifier.Node create() {
        ValueNodes.ValueNode node = new ValueNodes.ValueNode();
        node.value = this.value;
        return node;
    }

    public final boolean equals(Object obj) {
        ValueNodeElement valueNodeElement;
        if (this == obj) {
            return true;
        }
        if (obj instanceof ValueNodeElement) {
            valueNodeElement = (ValueNodeElement) obj;
        } else {
            valueNodeElement = null;
        }
        // Equality compares NodeValue references. Elements wrapping equal but distinct values
        // therefore count as different, and Compose will call update for them.
        if (valueNodeElement == null || this.value != valueNodeElement.value) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.value.hashCode();
    }

    /**
     * Writes the new value into the node Compose already has, rather than building a new node.
     */
    @Override // unnamed.ModifierNodeElement
    public final void update(Modifier.Node node) {
        ((ValueNodes.ValueNode) node).value = this.value;
    }
}
