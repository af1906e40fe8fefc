/*
 * When built with shake set to true, marks the view as shaking, gives haptic feedback, and starts
 * a 300 ms left move of 50 px through a ShakeInterpolator. With false it does nothing.
 */
package unnamed;

import android.os.Build;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShakeViewCallback implements Function1 {
    public final boolean shake;

    public ShakeViewCallback(boolean z) {
        this.shake = z;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        AnimatedView animatedView = (AnimatedView) obj;
        animatedView.getClass();
        if (this.shake) {
            animatedView.shaking = true;
            // Feedback constant 17 is used only from API 30 on; older releases get constant 3.
            if (Build.VERSION.SDK_INT >= 30) {
                animatedView.performHapticFeedback(17);
            } else {
                animatedView.performHapticFeedback(3);
            }
            animatedView.animate().xBy(-50.0f).setInterpolator(new ShakeInterpolator()).setListener(new ShakeListener(animatedView)).setDuration(300L).start();
        }
        return Unit.INSTANCE;
    }
}
