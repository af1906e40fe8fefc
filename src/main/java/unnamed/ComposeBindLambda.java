/*
 * Restart callback that re-invokes ComposeBindUi.content with nine captured values, the supplied
 * composer and converted flags. Each field mirrors one constructor argument in the same order, and
 * the last constructor argument holds the flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeBindLambda implements Function2 {
    public final Modifier modifier;
    public final ClickCallback onClick;
    public final float weight;
    public final int count;
    public final ScrollFn scroll;
    public final ViewConfig config;
    public final ActionHandlers handlers;
    public final RetryState retry;
    public final ExitCallback exit;
    public final int changed;

    public ComposeBindLambda(Modifier modifier4, ClickCallback clickCallback, float f, int i, ScrollFn list, ViewConfig viewConfig, ActionHandlers navigate, RetryState canRetry, ExitCallback onExit, int i2) {
        this.modifier = modifier4;
        this.onClick = clickCallback;
        this.weight = f;
        this.count = i;
        this.scroll = list;
        this.config = viewConfig;
        this.handlers = navigate;
        this.retry = canRetry;
        this.exit = onExit;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer second argument plays no part. Only the stored flags, with their lowest bit
        // set (for example 6 becomes 7), go through updateChangedFlags before the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ComposeBindUi.content(this.modifier, this.onClick, this.weight, this.count, this.scroll, this.config, this.handlers, this.retry, this.exit, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
