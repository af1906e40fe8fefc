/*
 * Adapts a location string callback: rejects null via getClass(), passes it to the editor's
 * setLocation, returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackForwarder implements Function1 {
    public final EventEditor2 delegate;

    public CallbackForwarder(EventEditor2 delegate) {
        this.delegate = delegate;
    }

    public final Object invoke(Object p) {
        String location = (String) p;
        location.getClass();
        delegate.setLocation(location);
        return Unit.INSTANCE;
    }
}
