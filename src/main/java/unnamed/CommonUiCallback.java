/*
 * Compose restart lambda that draws HomeScreenComposables.ThinkingEllipsis again with the captured
 * modifier and title. The Integer the recomposer passes in is read but not used. The changed flags
 * are always derived from the constant 1 rather than from that argument.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class CommonUiCallback implements Function2 {
    public final String title;
    public final Modifier owner;

    /**
     * The first constructor argument is not stored anywhere.
     */
    public CommonUiCallback(int ignored, Modifier owner, String title) {
        this.title = title;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer) arg1;
        ((Integer) arg2).intValue();
        Modifier modifier = this.owner;
        String text = this.title;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        HomeScreenComposables.ThinkingEllipsis(changed, composer, modifier, text);
        return Unit.INSTANCE;
    }
}
