// Stand-in for CameraX's androidx.camera.core.ImageAnalysis (CameraX is not served by the
// registry): only its Analyzer, which the QR scan page hands its frames' reader to.
package androidx.camera.core;

public final class ImageAnalysis {
    private ImageAnalysis() {
    }

    public interface Analyzer {
        void analyze(ImageProxy image);
    }
}
