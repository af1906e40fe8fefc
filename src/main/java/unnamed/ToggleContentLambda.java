/*
 * Restart callback for the toggle composable. It holds one call's onClick, modifier, enabled flag,
 * shape, colours, elevation, textStyle, typography and change flags. When invoked, it calls
 * ToggleContentHelper.Toggle again with them and the given composer, then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

public final class ToggleContentLambda implements TwoArgFunction {
    public final NoArgFunction onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final TransformData shape;
    public final long backgroundColor;
    public final long contentColor;
    public final float elevation;
    public final InnerPadding textStyle;
    public final ComposableFunction typography;
    public final int changedFlags;

    public ToggleContentLambda(NoArgFunction onClick, Modifier modifier, boolean enabled, TransformData shape,
            long backgroundColor, long contentColor, float elevation, InnerPadding textStyle,
            ComposableFunction typography, int changedFlags) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.typography = typography;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Setting bit 0 with | 1 before ChangedFlags.update gives the restarted call the flag
        // these composables read as dirty & 1. The stored changedFlags stays untouched, and
        // changedArg is not read.
        int updatedChanged = ChangedFlags.update(this.changedFlags | 1);
        ToggleContentHelper.Toggle(this.onClick, this.modifier, this.enabled, this.shape, this.backgroundColor,
                this.contentColor, this.elevation, this.textStyle, this.typography, (Composer) composer,
                updatedChanged);
        return Unit.INSTANCE;
    }
}
