/*
 * Compose content lambda that captures thirteen values when it is built and forwards all of them
 * to RangeUtil.show each time it is invoked. Its Composer argument passes straight through. The
 * Integer argument is only checked for null. The changed flags always come from one fixed constant
 * run through updateChangedFlags, so RangeUtil.show gets the same flags on every recomposition.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;

public final class ComposableContentFunction implements Function2 {
    public final TextFieldStateHolder state;
    public final Modifier navigation;
    public final boolean enabled;
    public final boolean visible;
    public final TextStyle3 colors;
    public final KeyboardOptions shape;
    public final BorderSpec border;
    public final Function2 onClick;
    public final InteractionSource content;
    public final Brush typography;
    public final EventListener2 spacing;
    public final FocusRequesterHolder focus;
    public final ScrollState lifecycle;

    public ComposableContentFunction(final TextFieldStateHolder state, final Modifier modifier, final boolean enabled, final boolean visible, final TextStyle3 colors, final KeyboardOptions shape, final BorderSpec border, final Function2 onClick, final InteractionSource content, final Brush typography, final EventListener2 spacing, final FocusRequesterHolder focus, final ScrollState lifecycle, final int n) {
        this.state = state;
        this.navigation = modifier;
        this.enabled = enabled;
        this.visible = visible;
        this.colors = colors;
        this.shape = shape;
        this.border = border;
        this.onClick = onClick;
        this.content = content;
        this.typography = typography;
        this.spacing = spacing;
        this.focus = focus;
        this.lifecycle = lifecycle;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // The flags come from a fixed constant and not from o2, so they do not vary between calls.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(805306369);
        // Arguments keep the constructor's field order, with the composer and the changed flags
        // appended last.
        RangeUtil.show(this.state, this.navigation, this.enabled, this.visible, this.colors, this.shape, this.border, this.onClick, this.content, this.typography, this.spacing, this.focus, this.lifecycle, composer, changed);
        return Unit.INSTANCE;
    }
}
