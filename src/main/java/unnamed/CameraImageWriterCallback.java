/*
 * Once configuration succeeds, writes a new ImageWriter into the owning controller's imageWriter
 * field. A failed configuration leaves that field as it was.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.media.ImageWriter;
import android.view.Surface;

// StateCallback for a CameraCaptureSession that creates an ImageWriter from the session's input surface.
public final class CameraImageWriterCallback extends CameraCaptureSession.StateCallback {
    public final CameraSessionController this$0;

    public CameraImageWriterCallback(CameraSessionController controller) {
        super();
        this.this$0 = controller;
    }

    @Override
    public final void onConfigured(CameraCaptureSession session) {
        Surface inputSurface = session.getInputSurface();
        // getInputSurface returns null for sessions that are not reprocessable, and then no writer
        // is created.
        if (inputSurface != null) {
            // A maxImages of 1 allows only one image to be dequeued from the writer at a time.
            this.this$0.imageWriter = ImageWriter.newInstance(inputSurface, 1);
        }
    }

    @Override
    public final void onConfigureFailed(CameraCaptureSession session) {
    }
}
