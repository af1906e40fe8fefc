/*
 * Function2 adapter that, given a composer and an int, calls HomeScreenComposables.BannerSection
 * with the captured viewModel and navigator and returns Unit. The int is unboxed and otherwise
 * ignored.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.main.HomeScreenComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MainScreenInvoker implements Function2 {
    public final ComposableContent navigator;
    public final ComposeModifier viewModel;

    public MainScreenInvoker(ComposeModifier viewModel, ComposableContent navigator, int changed) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    @Override // unnamed.TwoParamCallback
    public final Object invoke(Object p0, Object p1) {
        ComposeContext composer = (ComposeContext) p0;
        ((Integer) p1).intValue();
        // The changed flags are always updateChangedFlags(49), whatever int was passed in.
        HomeScreenComposables.BannerSection(this.viewModel, this.navigator, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
