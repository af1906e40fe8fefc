/*
 * Compose restart lambda that shows a header with its captured label.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringRecomposeAction implements Function2 {
    public final String label;

    /**
     * The int argument is not stored or used.
     */
    public StringRecomposeAction(String str, int i) {
        this.label = str;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        changed.getClass();
        // Flags come from the constant 1 alone, not from any stored value.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ChooserSectionsKt.showHeader(this.label, composer, flags);
        return Unit.INSTANCE;
    }
}
