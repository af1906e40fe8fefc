/*
 * Maps a typed value's boolean onto the toggle-state semantics property of an item event, setting
 * On for true and Off for false. It returns true when a boolean was present and applied, and false
 * when the value was null and nothing changed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ToggleSettingAction implements Function1 {
    public final ItemEvent settings;

    public ToggleSettingAction(ItemEvent itemEvent) {
        this.settings = itemEvent;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean booleanValue = ((TypedValue2) obj).getBooleanValue();
        boolean z = true;
        if (booleanValue != null) {
            boolean booleanValue2 = booleanValue.booleanValue();
            PropertyReference<Object>[] references = ItemUpdater.delegatedProperties;
            PropertyReference<Object> reference = ItemUpdater.delegatedProperties[26];
            this.settings.set(SemanticsProperties.toggleState, booleanValue2 ? ToggleState.On : ToggleState.Off);
        } else {
            z = false;
        }
        return Boolean.valueOf(z);
    }
}
