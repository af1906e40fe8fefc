/*
 * Forwards each event to the listener, cast to tjp.Receiver, by calling N with source.l() read at
 * that moment.
 */
package unnamed;

public final class ListItemBinder implements EventHub.Listener {
    public final Source source;

    public ListItemBinder(Source source) {
        this.source = source;
    }

    @Override public final void invoke(Object listener) {
        ((tjp.Receiver) listener).N(source.l());
    }
}
