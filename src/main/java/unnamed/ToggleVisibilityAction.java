/*
 * Click callback that asks a ToggleNode to flip by sending the negation of its checked value to
 * onCheckedChange.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleVisibilityAction implements Function0 {

    public final ToggleNode node;

    public ToggleVisibilityAction(ToggleNode toggleNode) {
        this.node = toggleNode;
    }

    @Override
    public final Object invoke() {
        ToggleNode toggleNode = this.node;
        // checked itself is not written here; any change comes from the callback.
        toggleNode.onCheckedChange.invoke(Boolean.valueOf(!toggleNode.checked));
        return Unit.INSTANCE;
    }
}
