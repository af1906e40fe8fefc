/*
 * Composable lambda taking a ContentScope, a composer and changed flags that always renders the
 * template search page with the captured view model, single-argument click callback and content
 * thunk.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScopedContentWrapper implements Function3 {
    public final NavigationTabsViewModel $search;
    public final Function1 $onClick;
    public final Function0 $content;

    public ScopedContentWrapper(NavigationTabsViewModel navigationTabsViewModel, Function1 singleParamCallback, Function0 thunkCallback) {
        this.$search = navigationTabsViewModel;
        this.$onClick = singleParamCallback;
        this.$content = thunkCallback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ContentScope AppHorizontalDivider = (ContentScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        AppHorizontalDivider.getClass();
        // The received changed flags are only unboxed and the fixed value 8 is passed on instead;
        // the scope argument is only null-checked.
        TemplateLibraryComposablesKt.TemplateSearchPage(this.$search, this.$onClick, this.$content, composer, 8);
        return Unit.INSTANCE;
    }
}
