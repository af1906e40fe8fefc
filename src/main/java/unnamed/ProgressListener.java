/*
 * Extends UiContract for progress state, events and effects, adding a byte-count callback.
 */
package unnamed;

public interface ProgressListener extends UiContract<ProgressState, ProgressEvent, ProgressEffect> {
    void onProgress(long bytesRead);
}
