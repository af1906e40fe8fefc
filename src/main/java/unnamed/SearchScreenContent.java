/*
 * Restart lambda that recomposes SearchScreen with the view model, query and back callback
 * captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SearchScreenContent implements Function2 {
    public final SearchViewModel viewModel;
    public final String query;
    public final Function0 onBack;

    public SearchScreenContent(SearchViewModel searchViewModel, String str, Function0 thunkCallback, int i) {
        this.viewModel = searchViewModel;
        this.query = str;
        this.onBack = thunkCallback;
    }

    @Override
    public final Object invoke(Object o, Object obj) {
        Composer composer = (Composer) o;
        ((Number) obj).intValue();
        // Flags of 1 set only the force bit, so the screen recomposes on every restart with no
        // per-parameter change information.
        SearchUiKt.SearchScreen(this.viewModel, this.query, this.onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
