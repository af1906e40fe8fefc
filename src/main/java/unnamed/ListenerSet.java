/*
 * Keeps a list of transfer listeners and forwards transfer events to them, each tagged with the
 * enabled flag fixed at construction. notifyTransferStart records the current request, and byte
 * and end notifications report against it. notifyTransferEnd then clears the request, so listeners
 * only see a non-null request between start and end.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ListenerSet implements ReadableSource {
    /**
     * Number of added listeners; the notify loops run up to this count, not the list size.
     */
    public int listenerCount;
    public DataRequest current;
    public final boolean enabled;
    public final ArrayList<DataTransferListener> listeners;

    public ListenerSet(boolean z) {
        this.enabled = z;
        this.listeners = new ArrayList<>(1);
    }

    @Override // unnamed.ReadableSource
    public final void addListener(DataTransferListener listener) {
        // A null listener throws NullPointerException here.
        listener.getClass();
        ArrayList<DataTransferListener> arrayList = this.listeners;
        // Duplicates are ignored, so each listener is notified at most once per event.
        if (arrayList.contains(listener)) {
            return;
        }
        arrayList.add(listener);
        this.listenerCount++;
    }

    public final void notifyBytesTransferred(int i) {
        DataRequest request = this.current;
        int sdkInt = PlatformInfo.sdkInt;
        for (int i2 = 0; i2 < this.listenerCount; i2++) {
            this.listeners.get(i2).onBytesTransferred(request, this.enabled, i);
        }
    }

    public final void notifyTransferEnd() {
        DataRequest request = this.current;
        int sdkInt = PlatformInfo.sdkInt;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onTransferEnd(request, this.enabled);
        }
        // Cleared after every listener has run, so a later byte notification passes null until the
        // next start.
        this.current = null;
    }

    public final void notifyTransferInitializing(DataRequest request) {
        // Only null-checks each listener; no listener method is called here.
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).getClass();
        }
    }

    public final void notifyTransferStart(DataRequest request) {
        this.current = request;
        for (int i = 0; i < this.listenerCount; i++) {
            this.listeners.get(i).onTransferStart(request, this.enabled);
        }
    }
}
