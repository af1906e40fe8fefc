/*
 * Keeps a layer's visible flag in step with its visibility animation, and asks the host drawable
 * to redraw only when that flag flips.
 */
package unnamed;

public final class AnimationVisibilityListener implements o63.a {
    public final AnimatedLayer drawable;

    public AnimationVisibilityListener(AnimatedLayer drawable) {
        this.drawable = drawable;
    }

    @Override
    public final void f() {
        AnimatedLayer layer = this.drawable;
        // Only a value of exactly 1.0 counts as visible; any value part way through the animation
        // reads as hidden.
        boolean shouldAnimationBeVisible = layer.visibilityAnimation.getFloatValue() == 1.0f;
        if (shouldAnimationBeVisible != layer.visible) {
            layer.visible = shouldAnimationBeVisible;
            layer.hostDrawable.invalidateSelf();
        }
    }
}
