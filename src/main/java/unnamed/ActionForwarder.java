/*
 * Function0 adapter whose every invoke returns whatever the held RingScope's getValue yields at
 * that moment.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActionForwarder implements Function0 {
    public final RingScope target;

    public ActionForwarder(RingScope target) {
        this.target = target;
    }

    @Override
    public final Object invoke() {
        return this.target.getValue();
    }
}
