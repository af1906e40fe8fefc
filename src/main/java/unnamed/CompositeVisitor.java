/*
 * Fans each event out to a list of listeners in order: start, data, result and end calls go to
 * every kept listener.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class CompositeVisitor extends AbstractEventListener {

    public final ArrayList<AbstractEventListener> listeners = new ArrayList<>();

    /**
     * EmptyEventListener entries are dropped here and are never called; the input is copied, so
     * later changes to it have no effect, and an empty input gives a composite that does nothing.
     */
    public CompositeVisitor(List<AbstractEventListener> listeners) {
        for (AbstractEventListener l : listeners) {
            if (!(l instanceof EmptyEventListener)) {
                this.listeners.add(l);
            }
        }
    }

    @Override
    public void onStart(int requestId) {
        for (AbstractEventListener l : listeners) {
            l.onStart(requestId);
        }
    }

    @Override
    public void onData(int requestId, ExifMetadataSource data) {
        for (AbstractEventListener l : listeners) {
            l.onData(requestId, data);
        }
    }

    @Override
    public void onResult(int requestId, CaptureError result) {
        for (AbstractEventListener l : listeners) {
            l.onResult(requestId, result);
        }
    }

    @Override
    public void onEnd(int requestId) {
        for (AbstractEventListener l : listeners) {
            l.onEnd(requestId);
        }
    }
}
