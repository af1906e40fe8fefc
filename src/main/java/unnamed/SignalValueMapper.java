/*
 * Converts a Dp argument into an AnimationVector1D holding its raw float value.
 */
package unnamed;

import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function1;
import androidx.compose.animation.core.AnimationVector1D;

public final class SignalValueMapper implements Function1 {
    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        // A non-Dp argument throws ClassCastException.
        Dp value = (Dp) obj;
        return new AnimationVector1D(value.a);
    }
}
