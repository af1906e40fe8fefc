/*
 * Restart lambda that calls SearchUiKt.SearchDividerPacked with the captured color and value. It
 * drops the incoming flags and passes updateChangedFlags(1) instead.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconContent2 implements Function2 {
    public final long color;
    public final int value;

    public IconContent2(int changed, int value, long color) {
        this.color = color;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        SearchUiKt.SearchDividerPacked(this.color, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
