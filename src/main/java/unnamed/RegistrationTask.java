/*
 * Runnable that registers a listener in a WeakResourceRegistry's listener set when run. The
 * listener joins the listeners collection and is mapped to the Executor given at construction.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class RegistrationTask implements Runnable {

  public final WeakResourceRegistry registry;
  public final Executor executor;
  public final AbstractEventListener task;

  public RegistrationTask(WeakResourceRegistry weakResourceRegistry, Executor executor, AbstractEventListener listener) {
    registry = weakResourceRegistry;
    this.executor = executor;
    task = listener;
  }

  @Override
  public final void run() {
    WeakResourceRegistry.ListenerSet holder = registry.listenerSet;
    // Both steps use the same listener object as the key, so the executor lookup matches the
    // listener entry.
    holder.listeners.add(task);
    holder.executors.put(
      task,
      executor
    );
  }
}
