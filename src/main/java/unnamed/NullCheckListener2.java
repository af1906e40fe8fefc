/*
 * Callback that only checks that its argument is a non-null Event.
 */
package unnamed;

import java.util.Objects;

public final class NullCheckListener2 implements EventCallbacks.Callback2 {
    @Override
    public final void invoke(Object obj) {
        Objects.requireNonNull((Event) obj);
    }
}
