/*
 * Handles the outcome of one row's upload. It first verifies it is on the client's worker thread,
 * then classifies the result as success, backoff or failure and logs it. It queues a status update
 * for the row through the service client and publishes the status to a shared AtomicReference. The
 * reference also serves as a monitor, so a thread waiting on it is woken by notifyAll once the
 * status is set.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

public final class UploadResultCallback implements LogSink {
    public final UploadClient client;
    public final AtomicReference statusHolder;
    public final UploadRow row;

    public UploadResultCallback(UploadClient client, AtomicReference statusHolder, UploadRow row) {
        this.client = client;
        this.statusHolder = statusHolder;
        this.row = row;
    }

    @Override
    public final void onUploadResult(int responseCode, Throwable error, byte[] body) {
        UploadStatus status;
        UploadClient client = this.client;
        UploadRow row = this.row;
        client.checkOnWorkerThread();
        // 200, 204 and 304 without an exception count as success
        if ((responseCode == 200 || responseCode == 204 || responseCode == 304) && error == null) {
            EventLogger logger = client.host.logger;
            AppHost.checkInitialized(logger);
            logger.verbose.logValue(row.rowId, "[sgtm] Upload succeeded for row_id");
            status = UploadStatus.SUCCESS;
        } else {
            EventLogger logger = client.host.logger;
            AppHost.checkInitialized(logger);
            logger.error.log("[sgtm] Upload failed for row_id. response, exception", Long.valueOf(row.rowId), Integer.valueOf(responseCode), error);
            // codes listed in the flag lead to a backoff instead of a failure
            if (Arrays.asList(((String) ConfigFlags.BACKOFF_STATUS_CODES.get(null)).split(",")).contains(String.valueOf(responseCode))) {
                status = UploadStatus.BACKOFF;
            } else {
                status = UploadStatus.FAILURE;
            }
        }
        AtomicReference atomicReference = this.statusHolder;
        ServiceClient serviceClient = client.host.getServiceClient();
        long rowId = row.rowId;
        // The update carries the status code, row id and row timestamp. It is placed on the
        // service client's queue rather than applied here, so it may complete after this method
        // returns.
        UploadStatusUpdate update = new UploadStatusUpdate(status.code, rowId, row.timestamp);
        // The thread and initialization checks must pass before the metadata is built and the task
        // is queued.
        serviceClient.verifyThread();
        serviceClient.verifyInitialized();
        AppMetadata metadata = serviceClient.createMetadata(true);
        serviceClient.enqueue(new BatchUploadStatusTask(serviceClient, metadata, update));
        EventLogger logger = client.host.logger;
        AppHost.checkInitialized(logger);
        logger.verbose.log("[sgtm] Updated status for row_id", Long.valueOf(rowId), status);
        // The status is set inside the lock so that notifyAll can wake threads waiting on this
        // reference. Calling notifyAll without holding the monitor would throw
        // IllegalMonitorStateException.
        synchronized (atomicReference) {
            atomicReference.set(status);
            atomicReference.notifyAll();
        }
    }
}
