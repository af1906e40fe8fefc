/*
 * Function that sets a player listener's alpha from a captured dimmed flag and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DimAlphaAction2 implements Function1 {
    public final boolean dimmed;

    public DimAlphaAction2(boolean dimmed) {
        this.dimmed = dimmed;
    }

    @Override
    public final Object invoke(Object receiver) {
        PlayerListener invoke = (PlayerListener) receiver;
        // getClass throws NullPointerException for a null receiver.
        invoke.getClass();
        // Dimmed gives 35% opacity, otherwise the listener is fully opaque.
        invoke.setAlpha(dimmed ? 0.35f : 1.0f);
        return Unit.INSTANCE;
    }
}
