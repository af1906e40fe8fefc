/*
 * Composable lambda that renders an action card button from a captured enabled flag and click
 * handler.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentToggle implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not stored.
     */
    public ContentToggle(boolean z, Function0 function0, int i) {
        this.enabled = z;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are rebuilt from 1 rather than taken from the caller's value, which is only
        // checked for null.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(1);
        ActionCards.ActionCardButton(this.enabled, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
