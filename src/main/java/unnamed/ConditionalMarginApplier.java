/*
 * Sets the listener's elevation to the stored margin only while both the enabled and the visible
 * states are true; otherwise the listener is left as it is.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ConditionalMarginApplier implements Function1 {
    public final float margin;
    public final MutableState enabled;
    public final MutableState visible;

    public ConditionalMarginApplier(float margin, MutableState enabled, MutableState visible) {
        this.margin = margin;
        this.enabled = enabled;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object outerObj) {
        PlayerListener listener = (PlayerListener)outerObj;
        // getClass forces a NullPointerException on a null argument before any state is read.
        listener.getClass();
        // Each value is unboxed on every call, so a null read from a state throws; visible is not
        // read when enabled is false.
        if ((Boolean)enabled.getValue() && (Boolean)visible.getValue()) {
            listener.setElevation(margin);
        }

        return Unit.INSTANCE;
    }
}
