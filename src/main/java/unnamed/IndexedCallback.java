/*
 * A Compose content lambda that renders DialogHost for the held SelectionManager in the composer
 * it receives and returns Unit; its second argument is not read.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IndexedCallback implements Function2 {
    public final SelectionManager target;

    public IndexedCallback(SelectionManager selectionManager, int i) {
        this.target = selectionManager;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        int mask = RecomposeScopeImplKt.updateChangedFlags(1);
        DialogHost.render(this.target, composer2, mask);
        return Unit.INSTANCE;
    }
}
