/*
 * Compose row-content lambda that renders the template content page from the view model and four
 * callbacks captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeRowLambda implements Function3 {
    public final NavigationTabsViewModel viewModel;
    public final Function0 onBack;
    public final Function1 onTabSelected;
    public final Function0 onRetry;
    public final Function0 onSearch;

    public ComposeRowLambda(NavigationTabsViewModel navigationTabsViewModel, Function0 thunkCallback, Function1 singleParamCallback, Function0 thunkCallback2, Function0 thunkCallback3) {
        this.viewModel = navigationTabsViewModel;
        this.onBack = thunkCallback;
        this.onTabSelected = singleParamCallback;
        this.onRetry = thunkCallback2;
        this.onSearch = thunkCallback3;
    }

    @Override // unnamed.TriFunction
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        RowScope rowScope = (RowScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        // getClass throws NullPointerException if the scope is null. The scope is not used in any
        // other way.
        rowScope.getClass();
        // The incoming changed flags are unboxed above but not used, and the fixed value 8 is
        // passed instead. The five stored fields go through in the order they were given to the
        // constructor.
        TemplateLibraryComposables.TemplateContentPage(this.viewModel, this.onBack, this.onTabSelected, this.onRetry, this.onSearch, composer, 8);
        return Unit.INSTANCE;
    }
}
