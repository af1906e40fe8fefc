/*
 * Composable lambda that renders AskAddOptionList with the stored enabled flag, title and config.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TitledContent implements Function2 {
    public final boolean enabled;
    public final String title;
    public final AskAddMediaActions config;

    public TitledContent(boolean enabled, String title, AskAddMediaActions config, int i) {
        this.enabled = enabled;
        this.title = title;
        this.config = config;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The caller's change flags in p1 are ignored; a fixed value from updateChangedFlags(1)
        // goes to AskAddOptionList instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AskAddSheetUiKt.AskAddOptionList(this.enabled, this.title, this.config, composer, changed);
        return Unit.INSTANCE;
    }
}
