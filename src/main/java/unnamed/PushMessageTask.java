/*
 * No-argument action that does one of two things, chosen by kind. Kind 0 treats scope as a
 * PushMessageDetailActivity and loads the detail for the string payload. Every other kind launches
 * a RefreshTopicsJob for the PositionSourceState payload in scope. Each branch returns Unit.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.push.PushMessageDetailActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PushMessageTask implements Function0 {
    public final CoroutineScope scope;
    public final int kind;
    public final Object payload;

    /**
     * payload's type must match kind (String for 0, PositionSourceState otherwise), or invoke
     * throws ClassCastException.
     */
    public PushMessageTask(int kind, CoroutineScope scope, Object initialValue) {
        this.kind = kind;
        this.scope = scope;
        this.payload = initialValue;
    }

    @Override // unnamed.ThunkCallback
    public final Object invoke() {
        int i = this.kind;
        Object state = this.payload;
        CoroutineScope coroutineScope3 = this.scope;
        switch (i) {
            case 0:
                // Kind 0 needs the scope to be the activity itself; any other CoroutineScope fails
                // this cast.
                PushMessageDetailActivity pushMessageDetailActivity = (PushMessageDetailActivity) coroutineScope3;
                String str = (String) state;
                int i2 = PushMessageDetailActivity.UNSET_VALUE;
                pushMessageDetailActivity.loadDetail(str);
                return Unit.INSTANCE;
            default:
                PositionSourceState positionSourceState = (PositionSourceState) state;
                // Launches without waiting, with the default start mode and no extra context, so
                // invoke returns before the job runs.
                BuildersKt.launch(coroutineScope3, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshTopicsJob(positionSourceState, null));
                return Unit.INSTANCE;
        }
    }
}
