/*
 * Sets a PlayerListener's alpha to 1.0 when visible is true and to 0.4 otherwise, which dims it to
 * 40 percent.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewAlphaAction implements Function1 {
    public final boolean visible;

    public ViewAlphaAction(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        // A null listener fails here with NullPointerException.
        playerListener.getClass();
        playerListener.setAlpha(this.visible ? 1.0f : 0.4f);
        return Unit.INSTANCE;
    }
}
