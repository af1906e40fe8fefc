/*
 * Adapts stored setting-row arguments into a two-argument function that calls
 * SettingRowKt.SettingRow with the Composer it receives. The second argument is ignored. The flags
 * that are passed on come from the stored changedFlags, not from the caller.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentWrapper2 implements Function2 {
    public final String label;
    public final boolean enabled;
    public final IconSpec icon;
    public final Modifier modifier;
    public final Function3 content;
    public final Function0 onClick;
    public final int changedFlags;

    public ContentWrapper2(String label, boolean enabled, IconSpec icon, Modifier modifier, Function3 content, Function0 onClick, int changedFlags) {
        this.label = label;
        this.enabled = enabled;
        this.icon = icon;
        this.modifier = modifier;
        this.content = content;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // ORing in 1 sets the low bit, which Compose reads as the force flag, so a restarted row
        // recomposes instead of skipping on the stored flags.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SettingRowKt.SettingRow(this.label, this.enabled, this.icon, this.modifier, this.content, this.onClick, composer, n);
        return Unit.INSTANCE;
    }
}
