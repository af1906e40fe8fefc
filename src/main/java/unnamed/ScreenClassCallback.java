/*
 * Service task that asks the bound host's service for the current screen class and delivers the
 * answer through the callback. If the task fails, it delivers null to the same callback instead.
 */
package unnamed;

import android.os.RemoteException;

public final class ScreenClassCallback extends ServiceTask {
    public final BundleReceiverStub callback;
    public final ServiceHost host;

    public ScreenClassCallback(ServiceHost serviceHost, BundleReceiverStub bundleReceiverStub) {
        super(serviceHost, true);
        this.callback = bundleReceiverStub;
        this.host = serviceHost;
    }

    @Override
    public final void execute() throws RemoteException {
        ScreenClassService service = this.host.service;
        Preconditions5.checkNotNull(service);
        service.getCurrentScreenClass(this.callback);
    }

    @Override
    public final void onFailure() {
        // The callback gets an answer on failure too, so a waiting receiver is not left without a
        // reply.
        this.callback.receive(null);
    }
}
