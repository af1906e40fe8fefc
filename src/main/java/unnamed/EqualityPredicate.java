package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class EqualityPredicate implements Function0 {

    public final MutableState state;
    public final f6p pagerState;
    public final int page;

    public EqualityPredicate(
            MutableState state,
            f6p pagerState,
            int page) {
        this.state = state;
        this.pagerState = pagerState;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        boolean settled = ((Boolean) state.getValue()).booleanValue();

        if (!settled) {
            int current = pagerState.k();
            settled = current == page;
        }

        return Boolean.valueOf(settled);
    }
}
