/*
 * A no-argument callback that records a share click on the ask screen's view model and then runs
 * the wrapped callback, returning Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.ask.AskScreenViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AskRefreshAction implements Function0 {
    public final AskScreenViewModel ask;
    public final Function0 onRefresh;

    public AskRefreshAction(AskScreenViewModel askViewModel, Function0 function0) {
        this.ask = askViewModel;
        this.onRefresh = function0;
    }

    @Override
    public final Object invoke() {
        // Tracking comes first, so the click is recorded even if onRefresh throws.
        this.ask.trackShareClick();
        this.onRefresh.invoke();
        return Unit.INSTANCE;
    }
}
