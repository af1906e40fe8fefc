/*
 * Lazy-list item body that renders a filled element through TextHelper, with size 12 when
 * useLargeSize is set and 6 otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class IconSizedRenderer implements Function3 {
    public final boolean useLargeSize;

    public IconSizedRenderer(boolean useLargeSize) {
        this.useLargeSize = useLargeSize;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changed) {
        LazyItemScope LazyColumn = (LazyItemScope) scope;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).getClass();
        // These getClass calls only null-check the arguments; apart from the composer, the output
        // depends only on useLargeSize.
        LazyColumn.getClass();
        boolean largeSize = this.useLargeSize;
        TextHelper.render(DimensionHelper.sized(DimensionHelper.fill(Modifier2.Companion.INSTANCE), largeSize ? 12 : 6), composer, 0);
        return Unit.INSTANCE;
    }
}
