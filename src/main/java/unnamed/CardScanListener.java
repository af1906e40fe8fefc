/*
 * Event listener that attaches the activity's scan component once: the activity's started flag
 * guards the attach, so later events do nothing.
 */
package unnamed;

import com.lorleto.prirelia.common.ui.settings.devices.CardScanActivity;

public final class CardScanListener implements PdfListener {
    public final CardScanActivity activity;

    public CardScanListener(final CardScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(final ActivityEvent activityEvent) {
        if (!this.activity.started) {
            this.activity.started = true;
            ((ScanComponent)this.activity.getComponent()).attach(this.activity);
        }
    }
}
