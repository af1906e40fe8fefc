/*
 * Sets a PlayerListener's pivotY to scale times -0.08 and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetOffsetAction implements Function1 {
    public final float scale;

    public SheetOffsetAction(float f) {
        this.scale = f;
    }

    @Override // unnamed.SingleParamCallback
    public final Object invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        playerListener.getClass();
        // Example: scale 100 gives pivotY -8.
        playerListener.setPivotY(this.scale * (-0.08f));
        return Unit.INSTANCE;
    }
}
