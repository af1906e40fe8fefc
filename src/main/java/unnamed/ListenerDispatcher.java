/*
 * Fan-out Callback3 that passes each event to every child callback in the order they were added.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class ListenerDispatcher implements Callback3 {
    public final ArrayList<Callback3> children = new ArrayList<Callback3>();

    public ListenerDispatcher(Context context, Settings2 settings) {
        Settings2 config = settings;
        Context ctx = context;
        // A ChildListener is added only when the settings report enabled; otherwise children stays
        // empty and handle does nothing.
        if (config.isEnabled()) {
            children.add(new ChildListener(ctx, config));
        }
    }

    @Override
    public final void handle(Event2 event) {
        Event2 event2 = event;
        for (Callback3 child : this.children) {
            child.handle(event2);
        }
    }
}
