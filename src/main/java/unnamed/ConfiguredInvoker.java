/*
 * Composable callback that renders HotWordsSheets.ColumnContainer with the stored composable
 * lambda as its content.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConfiguredInvoker implements Function2 {
    public final ComposableLambdaImpl config;

    public ConfiguredInvoker(ComposableLambdaImpl config, int i) {
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The caller's Integer mask is only type-checked by the cast above, which throws on null.
        // The flags passed on come from the fixed value 7 through updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(7);

        HotWordsSheets.ColumnContainer(config, composer, flags);
        return Unit.INSTANCE;
    }
}
