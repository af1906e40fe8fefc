/*
 * Replays a SettingsPanelKt.showCard call with the captured title, click and long-click callbacks,
 * enabled and highlighted flags, and content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldInvoker implements Function2 {
    public final ComposableBlock content;
    /**
     * Defaults mask passed through unchanged on each replay.
     */
    public final int defaultsFlags;
    public final boolean enabled;
    public final boolean highlighted;
    public final NoParamCallback onClick;
    public final NoParamCallback onLongClick;
    /**
     * Changed mask from the original call; its lowest bit is set before each replay.
     */
    public final int changedFlags;
    public final String title;

    public TextFieldInvoker(String title, NoParamCallback onClick, boolean enabled, NoParamCallback onLongClick, boolean highlighted, ComposableBlock content, int changedFlags, int defaultsFlags) {
        this.title = title;
        this.onClick = onClick;
        this.enabled = enabled;
        this.onLongClick = onLongClick;
        this.highlighted = highlighted;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composeContext = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        // The incoming Integer is only type-checked; a captured changedFlags of 4 becomes 5 before
        // updateChangedFlags.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SettingsPanelKt.showCard(title, onClick, enabled, onLongClick, highlighted, content, composeContext, updatedFlags, defaultsFlags);
        Unit unitValue = Unit.INSTANCE;
        return unitValue;
    }
}
