/*
 * Holds one camera capture session and refuses null: the constructor throws NullPointerException
 * when given null.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public class CameraSessionHolder {
    public final CameraCaptureSession session;

    public CameraSessionHolder(CameraCaptureSession cameraCaptureSession) {
        if (cameraCaptureSession != null) {
            this.session = cameraCaptureSession;
            return;
        }
        throw null;
    }
}
