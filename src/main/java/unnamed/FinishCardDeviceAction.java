package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;

public final class FinishCardDeviceAction implements ThunkCallback {
    public final CardDeviceActivity activity;

    public FinishCardDeviceAction(CardDeviceActivity cardDeviceActivity) {
        this.activity = cardDeviceActivity;
    }

    @Override
    public final Object invoke() {
        int i = CardDeviceActivity.DEFAULT_INDEX;
        this.activity.finish();
        return UnitValue.UNIT;
    }
}
