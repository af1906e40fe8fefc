package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose restart lambda that replays one RingSettingsScreensKt.ActionLabel call with the stored
 * label, the two colors, the enabled flag and the click handler. The Composer it is invoked with
 * is passed through to that call.
 */
public final class LabelLambda implements Function2 {
    public final long color;
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final long textColor;

    public LabelLambda(String label, long color, long textColor, boolean enabled, Function0 onClick, int changed) {
        this.label = label;
        this.color = color;
        this.textColor = textColor;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from updateChangedFlags(1), a constant, so every replay sends the same
        // flags. The incoming int is unboxed but ignored.
        RingSettingsScreensKt.ActionLabel(this.label, this.color, this.textColor, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
