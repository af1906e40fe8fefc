/*
 * Re-runs the SettingsRingIntroPage composable with the view model, back callback and three slot
 * functions captured at construction, so the screen can be recomposed from this stored closure.
 * The trailing int given to the constructor is not kept; each invocation instead derives its flags
 * through updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentPlacement implements Function2 {

    public final SettingsRingIntroViewModel viewModel;
    public final Function1 onBack;
    public final Function0 topBar;
    public final Function0 content;
    public final Function0 bottomBar;

    public ContentPlacement(
            SettingsRingIntroViewModel viewModel,
            Function1 onBack,
            Function0 topBar,
            Function0 content,
            Function0 bottomBar,
            int changed
    ) {
        this.viewModel = viewModel;
        this.onBack = onBack;
        this.topBar = topBar;
        this.content = content;
        this.bottomBar = bottomBar;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed value is only cast-checked, so a null or non-Integer argument fails
        // here before any composable runs.
        Composer c = (Composer) composer;
        ((Integer) changed).getClass();

        int i = RecomposeScopeImplKt.updateChangedFlags(1);

        // Fields are copied to locals and passed in the same order as the page's parameters.
        SettingsRingIntroViewModel viewModel = this.viewModel;
        Function1 onBack = this.onBack;
        Function0 topBar = this.topBar;
        Function0 content = this.content;
        Function0 bottomBar = this.bottomBar;

        RingSettingsScreensKt.SettingsRingIntroPage(
                viewModel,
                onBack,
                topBar,
                content,
                bottomBar,
                c,
                i
        );

        return Unit.INSTANCE;
    }
}
