/*
 * Composable lambda that shows the search content for a stored query state.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaddedContent2 implements Function2 {
    public final SearchQueryState content;

    public PaddedContent2(SearchQueryState searchQueryState, int i) {
        this.content = searchQueryState;
    }

    /**
     * The incoming mask is only cast to Integer; SearchContent.show receives updateChangedFlags(9)
     * instead, whatever the caller passed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerHandle composer = (ComposerHandle) obj;
        ((Integer) obj2).getClass();
        int changedInstance = RecomposeScopeImplKt.updateChangedFlags(9);
        SearchContent.show(this.content, composer, changedInstance);
        return Unit.INSTANCE;
    }
}
