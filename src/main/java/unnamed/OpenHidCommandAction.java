/*
 * Click callback that starts RingHidCommandActivity from the captured RingConnectActivity using an
 * explicit intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lorleto.prirelia.common.ui.main.ring.RingConnectActivity;
import com.lorleto.prirelia.common.ui.main.ring.RingHidCommandActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenHidCommandAction implements Function0 {
    public final RingConnectActivity activity;

    public OpenHidCommandAction(RingConnectActivity ringConnectActivity) {
        this.activity = ringConnectActivity;
    }

    @Override
    public final Object invoke() {
        int i = RingConnectActivity.DEFAULT_REQUEST;
        Context ringConnectActivity = this.activity;
        // The activity is launched with startActivity rather than for a result, so nothing is
        // returned to the connect activity.
        Intent intent = new Intent(ringConnectActivity, RingHidCommandActivity.class);
        ringConnectActivity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
