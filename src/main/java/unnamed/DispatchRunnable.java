/*
 * Runnable whose variant picks the call: 0 invokes d() on the receiver as androidx.camera.core.f,
 * and any other value invokes handler.handle() through the receiver's HostController.Callback
 * this$0.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {

    public final int variant;
    public final Object receiver;

    public DispatchRunnable(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                ((androidx.camera.core.f) this.receiver).d();
                return;
            default:
                ((HostController.Callback) this.receiver).this$0.handler.handle();
                return;
        }
    }
}
