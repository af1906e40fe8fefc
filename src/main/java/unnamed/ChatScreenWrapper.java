/*
 * Restart lambda for the chat screen composable. It captures every argument of one chatScreen
 * call, and when Compose invokes it with a Composer it replays that call with the same arguments.
 * The second invoke argument is ignored, because the flag masks come from the two captured ints.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChatScreenWrapper implements BiCallback {
    public final ChatScreenState state;
    public final String title;
    public final BiCallback navIcon;
    public final ItemShape colors;
    public final BiCallback actions;
    public final BiCallback floatingButton;
    public final BiCallback snackbar;
    public final boolean enabled;
    public final boolean visible;
    public final boolean expanded;
    public final InteractionHandle shape;
    public final PaddingValues2 elevation;
    public final ItemCreator border;
    public final InsetsSpec insets;
    public final BiCallback content;
    /**
     * changed and defaultFlags are bit masks from the original call; both are passed back to
     * chatScreen through updateChangedFlags.
     */
    public final int changed;
    public final int defaultFlags;

    /**
     * Parameter names differ from the fields they fill: useDynamicColor sets enabled, pane sets
     * snackbar, borderWidth sets elevation, colorSpec sets border, toast sets insets and image
     * sets content, so keep the order of assignments.
     */
    public ChatScreenWrapper(ChatScreenState state, String str, BiCallback icon, ItemShape colors, BiCallback actions, BiCallback floatingButton, BiCallback pane, boolean useDynamicColor, boolean visible, boolean expanded, InteractionHandle shape, PaddingValues2 borderWidth, ItemCreator colorSpec, InsetsSpec toast, BiCallback image, int changed, int defaultFlags) {
        this.state = state;
        this.title = str;
        this.navIcon = icon;
        this.colors = colors;
        this.actions = actions;
        this.floatingButton = floatingButton;
        this.snackbar = pane;
        this.enabled = useDynamicColor;
        this.visible = visible;
        this.expanded = expanded;
        this.shape = shape;
        this.elevation = borderWidth;
        this.border = colorSpec;
        this.insets = toast;
        this.content = image;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // OR-ing in bit 1 marks the replayed call as forced, so it runs instead of being skipped.
        int b = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // Only the first mask gets the force bit; the second is converted unchanged.
        int b2 = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        ChatScreenComposables.chatScreen(state, title, navIcon, colors, actions, floatingButton, snackbar, enabled, visible, expanded, shape, elevation, border, insets, content, composer, b, b2);
        return Unit.INSTANCE;
    }
}
