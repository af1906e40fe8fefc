/*
 * Restart lambda that re-invokes AppIconWithFallback with the package and app names captured when
 * the scope was recorded.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposeTextAction implements Function2 {
    public final String packageName;
    public final String appName;
    /**
     * These are the changed flags of the original call; they are replayed on every restart.
     */
    public final int changedFlags;

    public ComposeTextAction(String str, String str2, int i) {
        this.packageName = str;
        this.appName = str2;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        ((Number) o2).intValue();
        // OR-ing in 1 sets the force bit, so the restarted call recomposes instead of skipping.
        // For example, flags 6 become 7 before updateChangedFlags adjusts them.
        ConnectionComposablesKt.AppIconWithFallback(this.packageName, this.appName, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
