package unnamed;

import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.lorleto.prirelia.common.ui.billing.GetMorePointsActivity$LaunchBlock;

public final class ShowPointsAction implements Function0 {
    public final GetMorePointsActivity activity;

    public ShowPointsAction(GetMorePointsActivity getMorePointsActivity) {
        this.activity = getMorePointsActivity;
    }

    @Override
    public final Object invoke() {
        int flags = GetMorePointsActivity.flags;
        GetMorePointsActivity getMorePointsActivity = this.activity;
        CoroutineLauncher4.launch(getMorePointsActivity, null, null, new GetMorePointsActivity$LaunchBlock(getMorePointsActivity, null), 3);
        return Unit.INSTANCE;
    }
}
