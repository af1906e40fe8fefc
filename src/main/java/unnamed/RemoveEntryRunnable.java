/*
 * A Runnable that removes one key's entry from the subscription state's subscribers map.
 */
package unnamed;

import java.util.Map;

public final class RemoveEntryRunnable implements Runnable {
    public final SubscriptionManager.State state;
    public final SubscriptionSource.Key key;

    public RemoveEntryRunnable(SubscriptionManager.State state, SubscriptionSource.Key key) {
        this.state = state;
        this.key = key;
    }

    @Override
    public final void run() {
        Map map = this.state.subscribers;
        SubscriptionSource.Key key = this.key;
        // A null key throws NullPointerException here, before the map is touched.
        key.getClass();
        map.remove(key);
    }
}
