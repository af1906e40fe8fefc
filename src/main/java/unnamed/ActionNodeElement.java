/*
 * Modifier element that creates an ActionModifierNode holding the action and, on later updates,
 * puts the new action into the existing node instead of building another one.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ModifierNodeElement;

final class ActionNodeElement extends ModifierNodeElement {
    public final Function0<Unit> action;

    public ActionNodeElement(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public final Modifier.c create() {
        return new ActionModifierNode(this.action);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ActionNodeElement)) return false;
        else {
            ActionNodeElement element = (ActionNodeElement) other;
            // Compares the actions by reference, so a fresh lambda instance makes two elements
            // unequal and leads the framework to call update.
            return this.action == element.action;
        }
    }

    @Override
    public final int hashCode() {
        return this.action.hashCode();
    }

    @Override
    public final void update(Modifier.c node) {
        ((ActionModifierNode) node).onAction = this.action;
    }
}
