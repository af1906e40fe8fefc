/*
 * Compose lambda that draws the ItemIcon for one key of an ItemStore. It ignores the incoming
 * changed flags except for a null check, and passes flags derived from 1.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class KeyedComposableAction implements Function2 {
    public final ItemStore $store;
    public final String $key;

    public KeyedComposableAction(ItemStore store, String key, int i) {
        this.$store = store;
        this.$key = key;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Fresh changed flags are derived from 1 instead of the caller's int, so ItemIcon gets the
        // same flags on every call.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        QuickOpenWidgetComposables.ItemIcon(this.$store, this.$key, composer, i);
        return Unit.INSTANCE;
    }
}
