/*
 * Error callback for opening a processing session: a failure is logged and the session is closed
 * and then released, while success does nothing.
 */
package unnamed;

public final class OpenSessionCallback implements ErrorCallback {
 
    public final ProcessingSession session;

    public OpenSessionCallback(ProcessingSession session) {
        this.session = session;
    }
 
    @Override public void onFailure(Throwable t) {
        Logger5.logError("ProcessingCaptureSession", "open session failed ", t);
        this.session.close();
        this.session.release();
    }

    @Override public void onSuccess(Object result) {
        // Nothing to do once the session is open.
    }
}
