/*
 * Callback that sets a PlayerListener's rotation to 8 dp in pixels when enabled, and to 0
 * otherwise.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ElevationToggleAction implements Function1 {
    public final boolean enabled;

    public ElevationToggleAction(boolean z) {
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        // getClass forces a NullPointerException here if the argument is null.
        playerListener.getClass();
        playerListener.setRotation(this.enabled ? playerListener.dpToPx(8.0f) : 0.0f);
        return Unit.INSTANCE;
    }
}
