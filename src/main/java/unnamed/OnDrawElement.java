/*
 * Modifier element for semantics. Compose calls create for a new SemanticsModifierNode and update
 * to copy the flag and properties lambda onto an existing node. equals and hashCode use the same
 * two values, so an equal element lets Compose skip the update. getSessionConfig applies the
 * lambda to a fresh SemanticsConfiguration.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.node.ModifierNodeElement;

public final class OnDrawElement extends ModifierNodeElement implements SessionConfigHolder {


    public final Function1<SemanticsReceiver, Unit> properties;


    public final boolean mergeDescendants;

    public OnDrawElement(Function1 properties, boolean mergeDescendants) {
        this.mergeDescendants = mergeDescendants;
        this.properties = properties;
    }

    @Override
    public final Modifier.ModifierNodeImpl create() {
        return new SemanticsModifierNode(this.mergeDescendants, false, this.properties);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof OnDrawElement) {
            OnDrawElement onDrawElement = (OnDrawElement) obj;
            // The properties lambda is compared by reference, so a new lambda instance each
            // composition makes the elements unequal and triggers update.
            return this.mergeDescendants == onDrawElement.mergeDescendants && this.properties == onDrawElement.properties;
        }
        return false;
    }

    @Override // unnamed.SessionConfigHolder
    public final SemanticsConfiguration getSessionConfig() {
        // A new configuration is built and the lambda run on every call, so results are never
        // cached between calls.
        SemanticsConfiguration semanticsConfiguration = new SemanticsConfiguration();
        semanticsConfiguration.isMergingDescendants = this.mergeDescendants;
        this.properties.invoke(semanticsConfiguration);
        return semanticsConfiguration;
    }

    @Override
    public final int hashCode() {
        return this.properties.hashCode() + (Boolean.hashCode(this.mergeDescendants) * 31);
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(Modifier.ModifierNodeImpl modifierNode) {
        // Fails with ClassCastException if the node was not created by this element type.
        SemanticsModifierNode node = (SemanticsModifierNode) modifierNode;
        node.mergeDescendants = this.mergeDescendants;
        node.properties = this.properties;
    }
}
