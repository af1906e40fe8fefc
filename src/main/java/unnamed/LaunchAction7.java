package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction7 implements Function0 {
    public final CoroutineScope scope;
    public final SearchQueryState queryState;

    public LaunchAction7(CoroutineScope coroutineScope3, SearchQueryState searchQueryState) {
        this.scope = coroutineScope3;
        this.queryState = searchQueryState;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        SubmitQueryBlock submitQueryBlock = new SubmitQueryBlock(this.queryState, null);
        CoroutineLauncher4.launch(this.scope, null, null, submitQueryBlock, 3);
        return Unit.INSTANCE;
    }
}
