/*
 * Applies the captured flag to a PlayerListener by setting its translation X to 0.35 when dimmed
 * is true and 1.0 when it is false.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SetAlphaAction implements Function1 {
    public final boolean dimmed;

    public SetAlphaAction(boolean bl) {
        this.dimmed = bl;
    }

    @Override
    public final Object invoke(Object object) {
        PlayerListener playerView = (PlayerListener)object;
        // A null argument throws here, before anything is set.
        playerView.getClass();
        playerView.setTranslationX(this.dimmed ? 0.35F : 1.0F);
        return Unit.INSTANCE;
    }
}
