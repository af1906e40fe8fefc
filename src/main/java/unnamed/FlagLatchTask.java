/*
 * Runs a one-time check-and-set on the owner's session state and returns the outcome as a Boolean.
 * The test and setReported(true) happen inside one synchronized block on that state object, so two
 * runs of this task on the same state cannot both return true.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Latches the owner's state once, if it is active, ready and still matches the token.
 */
public final class FlagLatchTask implements Function0 {
    public final BaseApplication owner;
    public final long token;

    public FlagLatchTask(BaseApplication owner, long token) {
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        BaseApplication owner = this.owner;
        long token = this.token;
        SessionState2 latchState = owner.getSessionState();
        boolean latched;
        synchronized (latchState) {
            // All four must hold: in foreground, same session id, a new session, and not yet
            // reported. For example, a token from an older session gives false and leaves reported
            // unchanged.
            if (latchState.getInForeground() && token == latchState.getSessionId() && latchState.isNewSession() && !latchState.getReported()) {
                latched = true;
                latchState.setReported(true);
            } else {
                latched = false;
            }
        }
        return latched;
    }
}
