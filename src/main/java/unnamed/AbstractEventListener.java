/*
 * Empty default callbacks keyed by document id; subclasses override only the events they handle.
 */
package unnamed;

public abstract class AbstractEventListener {
    public void onData(int docId, ExifMetadataSource sourceUri) {
    }

    public void onEnd(int docId) {
    }

    public void onResult(int docId, CaptureFailure result) {
    }

    public void onStart(int docId) {
    }
}
