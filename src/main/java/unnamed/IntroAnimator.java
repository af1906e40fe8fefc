/*
 * Animates the splash screen icon when the intro activity was opened from the launcher; otherwise
 * it removes the splash view at once. The icon first slides down to a point near the bottom of the
 * screen. It then spins one full turn while the whole splash view fades out. When that second
 * phase ends, IntroEndListener is notified with the activity and the splash provider.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;
import androidx.core.splashscreen.SplashScreenViewProvider;

import com.lorleto.prirelia.R;
import com.lorleto.prirelia.common.ui.login.IntroduceActivity;

public final class IntroAnimator {
    public final IntroduceActivity this$0;

    public IntroAnimator(IntroduceActivity introduceActivity) {
        this.this$0 = introduceActivity;
    }

    public final void runIntroAnimation(SplashScreenViewProvider splashScreenHost) {
        SplashScreenViewProvider splashScreenViewProvider = splashScreenHost;
        if (this.this$0.getFromLauncher()) {
            View iconView = splashScreenViewProvider.getIconView();
            float iconDimension = this.this$0.getResources().getDimension(R.dimen.splash_icon_size);

            float screenHeight = (float) this.this$0.getResources().getDisplayMetrics().heightPixels;
            float startY;
            // Taller screens use a higher target. Above 2400 pixels the icon aims at 75% of the
            // height, otherwise at 80%.
            if (screenHeight > 2400) {
                startY = 0.75f;
            } else {
                startY = 0.8f;
            }
            int divisor = 2;
            // Target center of the icon: for a 2000-pixel screen and a 200-pixel icon, 2000 * 0.8
            // - 200 / 2 = 1500.
            startY = (screenHeight * startY) - iconDimension / divisor;
            final int bottom = iconView.getBottom();
            int top = iconView.getTop();
            // Current vertical center of the icon. With top 900 and bottom 1100 it is 1000, so the
            // slide moves the icon by 1500 - 1000 = 500 pixels.
            int result = (bottom + top) >> 1;

            ObjectAnimator translationAnim = ObjectAnimator.ofFloat(iconView, View.TRANSLATION_Y, new float[]{0.0f, startY - result});
            translationAnim.setInterpolator(new LinearInterpolator());
            long durationLong = 500L;
            translationAnim.setDuration(durationLong);

            ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(iconView, View.ROTATION, new float[]{0.0f, 360f});

            // Fade out the whole splash view while the icon spins
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(splashScreenViewProvider.getView(), View.ALPHA, new float[]{1.0f, 0.0f});

            AnimatorSet rotateSet = new AnimatorSet();
            rotateSet.setInterpolator(new LinearInterpolator());
            // Setting the duration on the set applies 500 ms to both the fade and the spin, so the
            // whole sequence takes 1000 ms.
            rotateSet.setDuration(durationLong);
            rotateSet.playTogether(alphaAnim, rotationAnim);
            rotateSet.addListener(new IntroEndListener(this.this$0, splashScreenHost));

            AnimatorSet playSet = new AnimatorSet();
            playSet.playSequentially(translationAnim, rotateSet);
            playSet.start();
            return;
        }
        splashScreenViewProvider.remove();
    }
}
