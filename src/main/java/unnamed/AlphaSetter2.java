/*
 * Kotlin one-argument function that casts its argument to PlayerListener and sets its alpha to 1.0
 * when enabled or 0.4 when not, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlphaSetter2 implements Function1 {
    public final boolean $enabled;

    public AlphaSetter2(boolean z) {
        this.$enabled = z;
    }

    @Override
    public final Object invoke(Object o) {
        PlayerListener view = (PlayerListener) o;
        view.setAlpha(this.$enabled ? 1.0f : 0.4f);
        return Unit.INSTANCE;
    }
}
