/*
 * Click action that changes the item's membership in owner.selectedItems. If the selected flag
 * captured at creation is true, the item's id is removed; otherwise it is added.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleSetItemAction implements Function0 {
    public final boolean selected;
    public final zju owner;
    public final TopicRecord item;

    public ToggleSetItemAction(boolean selected, zju owner, TopicRecord item) {
        this.selected = selected;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        boolean selected = this.selected;
        zju owner = this.owner;
        TopicRecord item = this.item;
        // The flag is fixed when the action is built, so this action needs a fresh flag to reverse
        // its own last change.
        if (selected){
            owner.selectedItems.remove(item.getId());
            return Unit.INSTANCE;
        }
        owner.selectedItems.add(item.getId());
        return Unit.INSTANCE;
    }
}
