/*
 * Holds swipe state: an animatable that starts at 0, an enabled flag, a dismiss callback, a
 * replaceable animation job and a list of listeners that starts empty.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

public final class SwipeState {

    public final Animatable<Float, AnimationVector1D> animatable;
    public final boolean enabled;
    public PressEvent animationJob;
    public final Function0<RippleAlpha> onDismiss;
    public final ArrayList listeners;

    public SwipeState(Function0 onDismiss, boolean enabled) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.animatable = InfiniteBounds.createSpringSpec(0.0F);
        this.listeners = new ArrayList<>();
    }
}
