package unnamed;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;
import com.lorleto.prirelia.common.ui.note.add.scan.AddScanActivity;

/**
 * Hilt's injection of the scan screen (the first commit lacks it; written from HiltScanActivity,
 * as FirmwareVersionUpdateListener): the first time the screen has a context its activity component
 * is made. The screen has no injected fields.
 */
public final class ScanActivityInjectListener implements OnContextAvailableListener {
    public final AddScanActivity activity;

    public ScanActivityInjectListener(AddScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltScanActivity base = this.activity;
        if (!base.injected) {
            base.injected = true;
            ((BaseInjector) base.generatedComponent()).getClass();
        }
    }
}
