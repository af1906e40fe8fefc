/*
 * A composable callback that, when invoked with a Composer and change flags, renders ItemAction
 * with the captured modifier, scope and events.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ItemActionHandler implements Function2 {
    public final Modifier view;
    public final thw scope;
    public final ComposableFunction events;

    public ItemActionHandler(Modifier base, thw scope, ComposableFunction events, int i) {
        this.view = base;
        this.scope = scope;
        this.events = events;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        ItemActionContent.ItemAction(this.view, this.scope, this.events, composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
