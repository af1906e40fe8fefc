/*
 * Replays a call to the settings section composable with the arguments captured at the first call,
 * so that call can be run again with a new composer.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableCallWrapper implements Function2 {
    public final boolean $hasValue;
    public final Modifier $modifier;
    public final ComposeLambda $scrollToExpanded;
    public final Function2 $content;
    public final Function2 $footer;
    public final int $changed;
    public final int $default;

    public ComposableCallWrapper(boolean hasValue, Modifier modifier, ComposeLambda scrollToExpanded, Function2 content, Function2 footer, int changed, int defaults) {
        this.$hasValue = hasValue;
        this.$modifier = modifier;
        this.$scrollToExpanded = scrollToExpanded;
        this.$content = content;
        this.$footer = footer;
        this.$changed = changed;
        this.$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer argument is used; the second argument is unboxed but its value is
        // ignored.
        ComposeContext $composer = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured flags before they pass through updateChangedFlags,
        // and the captured defaults mask is passed on unchanged.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        SettingsComposablesKt.section(this.$hasValue, this.$modifier, this.$scrollToExpanded, this.$content, this.$footer, $composer, $changed, this.$default);
        return Unit.INSTANCE;
    }
}
