/*
 * Zero-argument callback that closes the captured card device activity by calling finish and then
 * returns Unit. Each invocation acts on that single activity reference.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishCardDeviceAction implements Function0 {
    public final CardDeviceActivity activity;

    public FinishCardDeviceAction(CardDeviceActivity cardDeviceActivity) {
        this.activity = cardDeviceActivity;
    }

    @Override
    public final Object invoke() {
        int i = CardDeviceActivity.DEFAULT_INDEX;
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
