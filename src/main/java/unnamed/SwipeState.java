package unnamed;

import java.util.ArrayList;

/**
 * Swipe state whose animatable starts at 0. Listeners start empty, and animationJob stays null
 * until assigned.
 */
public final class SwipeState {

    public final Animatable<Float, AnimationVector1D> animatable;
    public final boolean enabled;
    public PressEvent animationJob;
    public final ThunkCallback<RippleAlpha> onDismiss;
    public final ArrayList listeners;

    public SwipeState(ThunkCallback onDismiss, boolean enabled) {
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.animatable = InfiniteBounds.createSpringSpec(0.0F);
        this.listeners = new ArrayList<>();
    }
}
