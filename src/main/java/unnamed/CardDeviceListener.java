/*
 * Event listener that runs the activity's one-time injection step on the first event it receives.
 * The activity's injected flag guards the step.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardDeviceActivity;

public final class CardDeviceListener implements EventListener5 {

    public final CardDeviceActivity activity;

    public CardDeviceListener(CardDeviceActivity cardDeviceActivity) {
        this.activity = cardDeviceActivity;
    }

    @Override
    public final void onEvent(ActivityEvent controller) {
        CardDeviceActivity cardDeviceActivity = this.activity;
        // The flag is set before the component call, so later events skip the call entirely.
        if (!cardDeviceActivity.injected) {
            cardDeviceActivity.injected = true;
            ((CardDeviceInjector) cardDeviceActivity.generatedComponent()).getClass();
        }
    }
}
