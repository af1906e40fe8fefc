/*
 * No-argument action that launches GetMorePointsActivity.LaunchBlock as a coroutine, using the
 * activity itself as the CoroutineScope, and returns without waiting. The coroutine therefore
 * lives and is cancelled with that scope.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ShowPointsAction implements Function0 {
    public final GetMorePointsActivity activity;

    public ShowPointsAction(GetMorePointsActivity getMorePointsActivity) {
        this.activity = getMorePointsActivity;
    }

    @Override
    public final Object invoke() {
        int flags = GetMorePointsActivity.flags;
        GetMorePointsActivity getMorePointsActivity = this.activity;
        BuildersKt.launch(getMorePointsActivity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetMorePointsActivity.LaunchBlock(getMorePointsActivity, null));
        return Unit.INSTANCE;
    }
}
