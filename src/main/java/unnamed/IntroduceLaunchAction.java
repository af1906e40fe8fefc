package unnamed;

import com.lorleto.prirelia.common.ui.login.IntroduceActivity;
import com.lorleto.prirelia.common.ui.login.IntroduceActivity.LoginClickTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntroduceLaunchAction implements Function0 {
    public final IntroduceActivity activity;

    public IntroduceLaunchAction(IntroduceActivity receivedActivity) {
        this.activity = receivedActivity;
    }

    @Override
    public final Object invoke() {
       int stable = IntroduceActivity.STABLE;
       final IntroduceActivity activity= this.activity;
       CoroutineLauncher4.launch(   activity,  null, null, new LoginClickTracker(activity, null), 3);
       activity.loginInProgress.setValue(Boolean.TRUE);

         return Unit.INSTANCE;
    }
}
