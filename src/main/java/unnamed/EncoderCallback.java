/*
 * Handles the outcome of a video encoder configuration. A success result is only cast to
 * SurfaceListener, while a failure is logged under the "VideoEncoderSession" tag and then passed
 * on through session.b().
 */
package unnamed;

public final class EncoderCallback implements ErrorCallback {

    public final u9y session;

    public EncoderCallback(u9y session) {
        this.session = session;
    }

    @Override
    public final void onSuccess(Object obj) {
        SurfaceListener result = (SurfaceListener) obj;
    }

    @Override
    public final void b(Throwable th) {
        Logger5.f("VideoEncoderSession", "VideoEncoder configuration failed.", th);
        this.session.b();
    }
}
