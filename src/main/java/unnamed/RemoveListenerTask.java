/*
 * Runnable that, when run, removes one entry from its registry's listeners and then from its
 * registrations, using the entry and registry fixed at construction.
 */
package unnamed;

public final class RemoveListenerTask implements Runnable {
    public final ListenerRegistry.Entry listener;
    public final ListenerRegistry owner;

    public RemoveListenerTask(ListenerRegistry owner, ListenerRegistry.Entry listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ListenerRegistry owner = this.owner;
        owner.listeners.remove(this.listener);
        owner.registrations.remove(this.listener);
    }
}
