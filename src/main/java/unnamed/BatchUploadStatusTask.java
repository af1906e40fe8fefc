/*
 * Sends a batch upload status for one batch to the bound analytics service. It logs an error and
 * drops the update when no service is bound or the remote call fails.
 */
package unnamed;

import android.os.RemoteException;

public final class BatchUploadStatusTask implements Runnable {

    public final MeasurementServiceClient client;
    public final BatchUploadStatus status;
    public final UploadBatch batch;

    public BatchUploadStatusTask(MeasurementServiceClient client, BatchUploadStatus status, UploadBatch batch) {
        this.client = client;
        this.status = status;
        this.batch = batch;
    }

    @Override
    public final void run() {
        BatchUploadStatus status = this.status;
        UploadBatch batch = this.batch;
        MeasurementServiceClient client = this.client;
        MeasurementHost host = client.host;
        AnalyticsService analyticsService = client.service;
        // A null service means the update is discarded, not kept for later.
        if (analyticsService == null) {
            MeasurementHost.checkInitialized(host.logger);
            host.logger.error.log("[sgtm] Discarding data. Failed to update batch upload status.");
            return;
        }
        try {
            analyticsService.setUserId(status, batch);
            // Reached only when the remote call returned without a RemoteException.
            client.afterServiceCall();
        } catch (RemoteException e) {
            // The logger is checked for initialization before each use, on both error paths.
            MeasurementHost.checkInitialized(host.logger);
            host.logger.error.logWithArgs("[sgtm] Failed to update batch upload status, rowId, exception", batch.rowId, e);
        }
    }
}
