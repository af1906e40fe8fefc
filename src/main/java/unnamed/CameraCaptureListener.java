/*
 * Listener that increments a counter on its owner while holding the owner's lock object, then
 * hands the image source to the owner.
 */
package unnamed;

public final class CameraCaptureListener implements ImageSource.Listener {
    public final androidx.camera.core.e owner;

    public CameraCaptureListener(androidx.camera.core.e owner) {
        this.owner = owner;
    }

    @Override
    public final void onImageAvailable(ImageSource source) {
        androidx.camera.core.e target = this.owner;
        synchronized (target.a) {
            target.c++;
        }
        target.j(source);
    }
}
