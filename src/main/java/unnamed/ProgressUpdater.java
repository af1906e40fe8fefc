/*
 * A composable callback that calls ShareImageUi.drawSharePreview with the captured sheet state,
 * progress and animated flag whenever it is invoked with a Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdater implements Function2 {
    public final ShareImageSheetState target;
    public final boolean animated;
    public final float progress;

    public ProgressUpdater(ShareImageSheetState shareImageSheetState, float f, boolean z, int i) {
        this.target = shareImageSheetState;
        this.progress = f;
        this.animated = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        ShareImageUi.drawSharePreview(this.target, this.progress, this.animated, composer, i);
        return Unit.INSTANCE;
    }
}
