/*
 * Asks the connected analytics service for upload batches while holding the shared monitor lock.
 * With a service present, it hands over the batch request, the callback and a BatchesCallback
 * sharing the same monitor, then marks the connector active. With no service, it logs an error. A
 * RemoteException is logged and wakes every thread waiting on the monitor.
 */
package unnamed;

import android.os.RemoteException;

import java.util.concurrent.atomic.AtomicReference;

public final class BatchUploadTask implements Runnable {
    public final BatchRequest batches;
    public final AtomicReference monitor;
    public final ServiceConnector uploader;
    public final IntListParcelable callback;

    public BatchUploadTask(ServiceConnector uploader, AtomicReference monitor, BatchRequest batches, IntListParcelable callback) {
        this.uploader = uploader;
        this.monitor = monitor;
        this.batches = batches;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ServiceConnector uploader = this.uploader;
        AtomicReference monitor = this.monitor;
        BatchRequest batches = this.batches;
        IntListParcelable callback = this.callback;
        // Holding the monitor is required for the notifyAll call below; calling it outside the
        // lock would throw IllegalMonitorStateException.
        synchronized (monitor) {
            try {
                AnalyticsService service = uploader.service;
                if (service != null) {
                    service.initialize(batches, callback, new BatchesCallback(uploader, monitor));
                    uploader.markActive();
                    return;
                }
                MeasurementLog log = uploader.components.logger;
                AppComponents.checkInitialized(log);
                log.error.log("[sgtm] Failed to get upload batches; not connected to service");
                return;
            } catch (RemoteException e) {
                MeasurementLog log = uploader.components.logger;
                AppComponents.checkInitialized(log);
                log.error.logWithCause(e, "[sgtm] Failed to get upload batches; remote exception");
                monitor.notifyAll();
                return;
            }
        }
    }
}
