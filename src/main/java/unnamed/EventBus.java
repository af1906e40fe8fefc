/*
 * Holds the current event and the current event filter as observables, both starting null;
 * dispatchEmpty publishes SeparatorMenuItem.DEFAULT.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class EventBus {
    public final Observable<WrappedValue> events = new Observable<>(null);
    public final Observable<Function1<WrappedValue,Boolean>> filters = new Observable<>(null);

    public final void dispatchEmpty() {
        events.setValue(SeparatorMenuItem.DEFAULT);
    }
}
