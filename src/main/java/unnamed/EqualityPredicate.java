/*
 * Reports whether a boolean state flag is set or, failing that, whether the pager's k() value
 * equals the stored page.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import androidx.compose.foundation.pager.PagerState;

public final class EqualityPredicate implements Function0 {

    public final MutableState state;
    public final PagerState pagerState;
    public final int page;

    public EqualityPredicate(
            MutableState state,
            PagerState pagerState,
            int page) {
        this.state = state;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        boolean settled = ((Boolean) state.getValue()).booleanValue();

        // The pager is queried only when the flag is false; for example, flag false, k() returning
        // 2 and page 2 give true.
        if (!settled) {
            int current = pagerState.k();
            settled = current == page;
        }

        return Boolean.valueOf(settled);
    }
}
