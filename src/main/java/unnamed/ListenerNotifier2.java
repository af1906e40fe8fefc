/*
 * One-shot dispatcher. On an event it takes and removes the listener list registered under its
 * key, then calls each listener.
 */
package unnamed;

import java.util.ArrayList;

public final class ListenerNotifier2 implements Consumer2 {
  public final String key;

  public ListenerNotifier2(String id) {
    this.key = id;
  }

  @Override
  public final void accept(Object o) {
    ListenerRegistry.Event event = (ListenerRegistry.Event) o;
    ArrayList list;
    synchronized (ListenerRegistry.LOCK) {
      ListenerMap<String, ArrayList<Consumer2<ListenerRegistry.Event>>> listeners =
          ListenerRegistry.listeners;
      list = listeners.get(this.key);
      if (list == null) {
        return;
      }

      // The list is removed while the lock is held, so a second event for the same key finds
      // nothing and returns early.
      listeners.remove(this.key);
    }

    // Listeners run after the lock is released, so other threads can use the registry while the
    // callbacks run.
    for (int i = 0; i < list.size(); i++) {
      ((Consumer2) list.get(i)).accept(event);
    }
  }
}
