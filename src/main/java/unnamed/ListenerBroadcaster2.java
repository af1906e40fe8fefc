/*
 * Forwards each change notification to every listener of the group, in list order.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerBroadcaster2 implements SessionContext.Listener {
    public final SessionContext.Group group;

    public ListenerBroadcaster2(SessionContext.Group listenerGroup) {
        this.group = listenerGroup;
    }

    @Override
    public final void onChanged(SessionContext sessionContext) {
        // A listener that adds or removes group members during this loop makes the ArrayList
        // iterator throw ConcurrentModificationException.
        for (SessionContext.Listener listener : (ArrayList<SessionContext.Listener>) this.group.listeners) {
            listener.onChanged(sessionContext);
        }
    }
}
