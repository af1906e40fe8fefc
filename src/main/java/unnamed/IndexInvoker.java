/*
 * Event callback that calls update on each event it receives, using an index fixed at
 * construction; the time and provider arguments are not kept.
 */
package unnamed;

public final class IndexInvoker implements EventHub.Callback2 {
    public final int index;

    public IndexInvoker(Event.Time time, int i, Providers.Provider provider, Providers.Provider provider2) {
        this.index = i;
    }

    @Override
    public final void invoke(Object obj) {
        Event event = (Event) obj;
        event.getClass();
        event.update(this.index);
    }
}
