/*
 * Click action that starts LoginClickTracker as a coroutine in the activity's scope, then marks
 * the activity's login as in progress.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.login.IntroduceActivity;
import com.lorleto.prirelia.common.ui.login.IntroduceActivity.LoginClickTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class IntroduceLaunchAction implements Function0 {
    public final IntroduceActivity activity;

    public IntroduceLaunchAction(IntroduceActivity receivedActivity) {
        this.activity = receivedActivity;
    }

    @Override
    public final Object invoke() {
       int stable = IntroduceActivity.STABLE;
       final IntroduceActivity activity= this.activity;
       // The activity itself serves as the CoroutineScope, with no extra context and the default
       // start; the tracker gets null as its second argument.
       BuildersKt.launch(activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoginClickTracker(activity, null));
       // The flag is set right after launch returns, on the calling thread.
       activity.loginInProgress.setValue(Boolean.TRUE);

         return Unit.INSTANCE;
    }
}
