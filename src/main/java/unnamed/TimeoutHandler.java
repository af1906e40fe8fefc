/*
 * Callback given a time value: when the player's current timer is due at that value, it stops the
 * session and then clears its pending item; otherwise it does nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TimeoutHandler implements Function1 {
    public final PlayerState session;

    public TimeoutHandler(PlayerState session) {
        this.session = session;
    }

    @Override
    public final Object invoke(Object arg) {
        long value = (Long) arg;
        PlayerState session = this.session;
        boolean hasExpired = session.timer.current().isDue(value);
        if (hasExpired) {
            session.stop();
            session.setPending(null);
        }
        return Unit.INSTANCE;
    }
}
