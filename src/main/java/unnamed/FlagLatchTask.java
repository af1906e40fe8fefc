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
        LatchState latchState = owner.latchState;
        boolean latched;
        synchronized (latchState) {
            if (latchState.active && token == latchState.token && latchState.ready && !latchState.latched) {
                latched = true;
                latchState.latched = true;
            } else {
                latched = false;
            }
        }
        return latched;
    }
}
