/*
 * Replays a call to ConnectionStatusContent with the same captured arguments on each invocation,
 * passing along the composer it is handed and an adjusted copy of the stored change flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentLambda10 implements Function2 {
    /**
     * Each field holds one argument of the original call and is forwarded unchanged on every
     * invocation, so the order used below must match the ConnectionStatusContent parameter order.
     */
    public final ConnectionStatus model;
    public final String label;
    public final Integer badgeCount;
    public final boolean enabled;
    public final boolean visible;
    public final RingConnectionFailure shape;
    public final boolean selected;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onTrailing;
    public final int flags;

    public ContentLambda10(
            ConnectionStatus model,
            String label,
            Integer badgeCount,
            boolean enabled,
            boolean visible,
            RingConnectionFailure shape,
            boolean selected,
            Function0 onClick,
            Function0 onLongClick,
            Function0 onDismiss,
            Function0 onTrailing,
            int flags
    ) {
        this.model = model;
        this.label = label;
        this.badgeCount = badgeCount;
        this.enabled = enabled;
        this.visible = visible;
        this.shape = shape;
        this.selected = selected;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onTrailing = onTrailing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object i) {
        Composer composer = (Composer) composerArg;
        ((Integer) i).getClass();
        // Sets bit 0 of the flags from the original call and lets updateChangedFlags adjust them;
        // the replay uses these flags, not the integer passed in as the second argument.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        RingSettingsScreensKt.ConnectionStatusContent(
                this.model,
                this.label,
                this.badgeCount,
                this.enabled,
                this.visible,
                this.shape,
                this.selected,
                this.onClick,
                this.onLongClick,
                this.onDismiss,
                this.onTrailing,
                composer,
                updatedFlags
        );
        // Unit is returned because the replay yields no value of its own.
        return Unit.INSTANCE;
    }
}
