/*
 * Declares the contract between a capture request and the listener that follows it: a request
 * exposes its parameters, its target output configuration ids and its template id, and a callback
 * receives per-frame and per-sequence events.
 */
package unnamed;

import java.util.List;

public interface CaptureTypes {
    public interface CaptureRequestInfo {
        CaptureParameters getParameters();
        List<Integer> getTargetOutputConfigIds();
        int getTemplateId();
    }

    /**
     * Every event method defaults to a no-op, so an implementer overrides only the events it
     * handles.
     */
    public interface CaptureCallback {
        default void onCaptureBufferLost(CaptureRequestInfo request, long frameNumber, int outputId) {}
        default void onCaptureCompleted(CaptureRequestInfo request, ImageMetadata result) {}
        default void onCaptureFailed(CaptureRequestInfo request, CaptureFailure failure) {}
        default void onCaptureProgressed(CaptureRequestInfo request, ImageMetadata partialResult) {}
        default void onCaptureSequenceAborted(int sequenceId) {}
        default void onCaptureSequenceCompleted(int sequenceId, long frameNumber) {}
        default void onCaptureStarted(CaptureRequestInfo request, long timestamp, long frameNumber) {}
    }
}
