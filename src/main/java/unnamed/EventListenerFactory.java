/*
 * Hands back the one listener it was built with for every call, so all calls share that listener
 * and its state. The getClass calls only force a NullPointerException when the listener or the
 * call is null.
 */
package unnamed;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

public final class EventListenerFactory implements EventListener.Factory {
    public final EventListener listener;

    public EventListenerFactory(EventListener listener) {
        this.listener = listener;
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        byte[] bArr = Util.a_4;
        EventListener eventListener = this.listener;
        eventListener.getClass();
        call.getClass();
        return eventListener;
    }
}
