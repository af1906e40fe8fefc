/*
 * Composed-modifier factory. It reads the tint colour from ThemeLocals.LOCAL_TINT, remembers a
 * TintCallback built from that colour, the callback and notLoading, and attaches it to the
 * incoming modifier with ModifierCallbacks.withCallback.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TintedModifierLambda implements Function3 {
    public final Function0 callback;
    public final boolean notLoading;

    public TintedModifierLambda(Function0 callback, boolean notLoading) {
        this.callback = callback;
        this.notLoading = notLoading;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier mod = (Modifier) p0;
        Composer compose = (Composer) p1;
        ((Integer) p2).intValue();
        // The replace group brackets the remembered slot. startReplaceGroup and endReplaceGroup
        // must be paired before the method returns.
        compose.startReplaceGroup(-196777734);
        long color = ((TintColors) compose.consume(ThemeLocals.LOCAL_TINT)).color;
        boolean changedColor = compose.changed(color),
            changedCallback = changedColor | compose.changedInstance(this.callback);
        boolean changedNotLoading = changedCallback | compose.changed(this.notLoading);
        Function0 callback = this.callback;
        Object cache = compose.rememberedValue();
        boolean notLoading = this.notLoading;
        // The TintCallback is rebuilt when the colour, the callback instance or notLoading
        // changes, or on first composition; otherwise the remembered one is reused.
        if (changedNotLoading || cache == Composer.Companion.getEmpty()){
            TintCallback action = new TintCallback(color, callback, notLoading);
            cache = action;
            compose.updateRememberedValue(cache);
        }
        Modifier interactionProps = ModifierCallbacks.withCallback(mod, (Function1) cache);
        compose.endReplaceGroup();
        return interactionProps;
    }
}
