/*
 * Callbacks for the stages of a download: start, chunks, progress, success, cancel and stop.
 */
package unnamed;

public interface DownloadListener {
    void onStart();

    void onSuccess();

    void onChunk(long j, ChatRecord chatRecord);

    void onProgress(long j);

    void onCancel();

    void onStop();
}
