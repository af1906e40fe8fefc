/*
 * Restart lambda that calls ContactEventForms.formItem again with the captured item arguments when
 * its scope is recomposed.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemComposable implements Function2 {
    public final String text;
    public final Function1 onAction;
    public final String subtitle;
    public final boolean enabled;
    public final boolean checked;
    public final boolean highlighted;
    public final Integer iconRes;
    public final int changed;
    public final int defaults;

    public ItemComposable(String text, Function1 onAction, String subtitle, boolean enabled, boolean checked, boolean highlighted, Integer iconRes, int changed, int defaults) {
        this.text = text;
        this.onAction = onAction;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.checked = checked;
        this.highlighted = highlighted;
        this.iconRes = iconRes;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        // OR-ing 1 into the saved changed flags sets the force bit, so the restarted call
        // recomposes instead of skipping. updateChangedFlags adapts the caller's flags for this
        // restart, while defaults is passed through unchanged.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ContactEventForms.formItem(this.text, this.onAction, this.subtitle, this.enabled, this.checked, this.highlighted, this.iconRes, composer, n, this.defaults);
        return Unit.INSTANCE;
    }
}
