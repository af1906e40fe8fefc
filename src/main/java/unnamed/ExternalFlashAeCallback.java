/*
 * Watches capture results until the session reports the external-flash auto-exposure state the
 * controller expects, then completes the waiting callback with null. Each result's mode is logged
 * along the way.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class ExternalFlashAeCallback implements CaptureSession.ResultListener {
    public final Completion.Callback2 completer;
    public final FocusMeteringController controller;
    public final long frameNumber;

    public ExternalFlashAeCallback(FocusMeteringController focusMeteringController, long j, Completion.Callback2 callback2) {
        this.controller = focusMeteringController;
        this.frameNumber = j;
        this.completer = callback2;
    }

    @Override
    public final boolean onCaptureResult(TotalCaptureResult totalCaptureResult) {
        // 5 is the camera2 value CONTROL_AE_MODE_ON_EXTERNAL_FLASH.
        boolean z = totalCaptureResult.get(CaptureResult.CONTROL_AE_MODE).intValue() == 5;
        Logger5.log("FocusMeteringControl", "enableExternalFlashAeMode: isAeModeExternalFlash = " + z);
        // Both conditions must hold: the mode matches controller.externalFlashAe, and
        // isFrameUpdated accepts the result for frameNumber. True is returned only after the
        // completer has been completed; any other result returns false.
        if (z == this.controller.externalFlashAe && CaptureSession.isFrameUpdated(totalCaptureResult, this.frameNumber)) {
            Logger5.log("FocusMeteringControl", "enableExternalFlashAeMode: session updated with isAeModeExternalFlash = " + z);
            this.completer.complete(null);
            return true;
        }
        return false;
    }
}
