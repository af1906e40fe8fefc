/*
 * Callback that, when notified through d, closes imageToClose. Any Throwable from close is
 * rethrown unchecked.
 */
package unnamed;

import androidx.camera.core.ImageProcessingUtil;

public final class ImageCloseCallback implements androidx.camera.core.b.a {
    public final androidx.camera.core.d imageProxy;
    public final androidx.camera.core.d imageToClose;

    public ImageCloseCallback(androidx.camera.core.d imageProxy, androidx.camera.core.d imageToClose) {
        this.imageProxy = imageProxy;
        this.imageToClose = imageToClose;
    }

    @Override
    public final void d(androidx.camera.core.b closedImage) {
        try {
            // Reads a static field of ImageProcessingUtil and discards the value. The read still
            // makes sure that class is initialized before the close.
            int unused = ImageProcessingUtil.a_4;
            this.imageToClose.close();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
