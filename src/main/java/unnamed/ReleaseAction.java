/*
 * Function0 that releases the held player state and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseAction implements Function0 {
    public final PlayerState target;

    public ReleaseAction(PlayerState playerState) {
        this.target = playerState;
    }

    @Override
    public final Object invoke() {
        this.target.release();
        return Unit.INSTANCE;
    }
}
