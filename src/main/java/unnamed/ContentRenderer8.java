/*
 * Composable lambda that renders DialogHost for the captured SelectionManager. It reads the
 * incoming change flags but passes updateChangedFlags(1) in their place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentRenderer8 implements Function2 {
    public final SelectionManager state;

    public ContentRenderer8(SelectionManager state, int index) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer;
        composer = (Composer) object;
        ((Integer) object2).intValue();
        // A mask of 1 sets only the force bit, so DialogHost recomposes rather than skipping.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogHost.render(this.state, composer, changed);
        return Unit.INSTANCE;
    }
}
