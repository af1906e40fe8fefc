/*
 * Animator listener that, on every animation frame, invalidates the parent of the owner's content
 * view so the parent redraws with the new animated values.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateOnAnimate implements ValueAnimator.AnimatorUpdateListener {
   public final AnimationHost owner;
   public final View view;

   public InvalidateOnAnimate(final AnimationHost owner, final View view) {
      this.owner = owner;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      ((View)((AnimationHostImpl)this.owner).outer.contentView.getParent()).invalidate();
   }
}
