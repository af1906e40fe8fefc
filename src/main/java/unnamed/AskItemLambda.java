/*
 * Compose restart callback that calls SourceIndexBadge again with the captured item id, modifier
 * and flags when its scope recomposes.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskSourceSheetKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class AskItemLambda implements Function2 {
    public final int flags;
    public final Integer itemId;
    public final Modifier modifier;

    public AskItemLambda(Integer itemId, Modifier modifier, int unused, int flags) {
        this.itemId = itemId;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object intFlags) {
        // The second argument is ignored; updateChangedFlags(1) derives fresh changed bits, and
        // flags is passed unchanged as the last argument.
        AskSourceSheetKt.SourceIndexBadge(this.itemId, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
        return Unit.INSTANCE;
    }
}
