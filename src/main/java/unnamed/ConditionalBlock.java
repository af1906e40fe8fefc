/*
 * Compose restart lambda that calls MeasureHostActivity3.renderNavArrow again with the captured
 * enabled, checked and content values and the Composer it is given. The Integer second argument is
 * only null-checked, and the stored flags are used in its place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ConditionalBlock implements Function2 {
    public final boolean enabled;
    public final boolean checked;
    public final Function0 content;
    public final int flags;

    public ConditionalBlock(boolean z, boolean z2, Function0 thunkCallback, int i) {
        this.enabled = z;
        this.checked = z2;
        this.content = thunkCallback;
        this.flags = i;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets bit 1 before normalising with updateChangedFlags, so stored flags 6 are passed on
        // as 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MeasureHostActivity3.renderNavArrow(this.enabled, this.checked, this.content, composer, flags);
        return Unit.INSTANCE;
    }
}
