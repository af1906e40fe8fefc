/*
 * Composable lambda body that renders AudioPlaybackContent with the label, enabled flag, three
 * callbacks and options captured at construction. Compose calls invoke with the Composer and a
 * boxed change-flags integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeParamInvoker implements Function2 {
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 secondaryAction;
    public final ComposableLambdaImpl options;

    /**
     * The trailing int parameter is accepted but not stored.
     */
    public ComposeParamInvoker(String str, boolean z, Function0 thunkCallback, Function1 changeCallback, Function1 secondaryCallback, ComposableLambdaImpl composableLambdaImpl, int i) {
        label = str;
        enabled = z;
        onClick = thunkCallback;
        onChange = changeCallback;
        secondaryAction = secondaryCallback;
        options = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object obj, Object num) {
        Composer composer = (Composer) obj;
        ((Integer) num).intValue();
        // The incoming flags are unboxed and dropped. The flags passed on are derived from the
        // fixed constant 199681, so AudioPlaybackContent receives the same value on every
        // invocation.
        int changed = RecomposeScopeImplKt.updateChangedFlags(199681);
        AudioPlaybackContentKt.AudioPlaybackContent(label, enabled, onClick, onChange, secondaryAction, options, composer, changed);
        return Unit.INSTANCE;
    }
}
