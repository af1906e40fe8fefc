package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Sets the given PlayerListener's elevation to the offset value multiplied by the drawer progress.
 * For example, offset 8 with progress 0.5 gives elevation 4, and progress 0 gives elevation 0.
 */
public final class FloatScaleSetter implements Function1 {
    public final RevealDrawerState state;

    @Override
    public final Object invoke(Object obj) {
        PlayerListener mPlayerListener = (PlayerListener) obj;
        RevealDrawerState revealState = this.state;
        float progress = revealState.progress.getFloatValue();
        mPlayerListener.setElevation(((Number) revealState.offset.e()).floatValue() * progress);
        return Unit.INSTANCE;
    }

    public FloatScaleSetter(RevealDrawerState revealDrawerState) {
        this.state = revealDrawerState;
    }
}
