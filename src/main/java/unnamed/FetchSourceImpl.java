/*
 * Answers a listener by scheduling an ObservableResultNotifier for the source and that listener on
 * the executor from fwa.d(). It returns a label such as "src [fetch@1234]" built from the uptime
 * clock.
 */
package unnamed;

import android.os.SystemClock;

public final class FetchSourceImpl implements FutureListeners.Callback {
    public final ank source;

    public FetchSourceImpl(ank source) {
        this.source = source;
    }

    @Override
    public final Object complete(FutureListeners.Listener cb) {
        ank fetch = this.source;
        fwa.d().execute(new ObservableResultNotifier(fetch, cb));
        return fetch + " [fetch@" + SystemClock.uptimeMillis() + "]";
    }
}
