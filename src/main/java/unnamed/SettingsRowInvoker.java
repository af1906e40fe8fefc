/*
 * Restart lambda for a settings-row composable. It captures every argument of one call and, when
 * invoked with a composer, calls settingsRow again with the same values. The stored flags are
 * re-marked before reuse, and style is passed through unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsRowInvoker implements Function2 {

    public final String label;
    public final String subtitle;
    public final String contentDescription;
    public final Function1 onClick;
    public final float elevation;
    public final boolean selected;
    public final boolean enabled;
    public final int flags;
    public final int style;

    public SettingsRowInvoker(
            String label, String subtitle, String contentDescription, Function1 onClick,
            float elevation, boolean selected, boolean enabled, int flags, int style
    ) {
        this.label = label;
        this.subtitle = subtitle;
        this.contentDescription = contentDescription;
        this.onClick = onClick;
        this.elevation = elevation;
        this.selected = selected;
        this.enabled = enabled;
        this.flags = flags;
        this.style = style;
    }

    /**
     * The second argument is ignored; only the composer is used.
     */
    @Override public Object invoke(Object r, Object i) {
        Composer composer = (Composer) r;
        // Bit 1 is ORed in and the result goes through updateChangedFlags to form the change mask
        // for this call; for example, stored flags 6 become 7 before that call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        SkillCreateKt.settingsRow(this.label, this.subtitle, this.contentDescription, this.onClick, this.elevation, this.selected, this.enabled, composer, changed, this.style);
        return Unit.INSTANCE;
    }
}
