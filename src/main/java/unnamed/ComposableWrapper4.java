/*
 * Adapts a PageItem call into the two-argument composable function form, so the composable can be
 * called again later with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableWrapper4 implements Function2 {
    public final int titleRes;
    public final ImagePagerState style;

    public ComposableWrapper4(int i, ImagePagerState imagePagerState, int i2) {
        this.titleRes = i;
        this.style = imagePagerState;
        this.flags = i2;
    }

    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags runs, so the re-invoked
        // PageItem is told to recompose rather than skip.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PageTransitionKt.PageItem(this.titleRes, this.style, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
