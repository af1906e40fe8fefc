/*
 * Reacts to an activity event by injecting the held activity's dependencies once.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardRecordingDataActivity;

public final class CardRecordingListener implements EventListener5 {
    public final CardRecordingDataActivity activity;

    public CardRecordingListener(CardRecordingDataActivity cardRecordingDataActivity) {
        this.activity = cardRecordingDataActivity;
    }

    @Override
    public final void onEvent(ActivityEvent activityEvent) {
        ComponentActivityBase componentActivityBase = this.activity;
        // The injected flag is set before the component is created, so later events skip this
        // block and injection is not repeated.
        if (!componentActivityBase.injected) {
            // The following getClass call only forces a null check on the created component after
            // the cast.
            componentActivityBase.injected = true;
            ((ActivityInjector) componentActivityBase.createComponent()).getClass();
        }
    }
}
