// Stand-in for CameraX's androidx.camera.core.ImageProxy (CameraX is not served by the registry):
// a camera frame as the QR scan page's analyzer reads it.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
