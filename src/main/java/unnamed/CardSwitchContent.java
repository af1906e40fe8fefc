/*
 * Compose content that shows a 240-wide surface whose body lists the items through
 * CardSwitchItems. Whether the surface shows is recomputed on each composition from the observed
 * state and the constructor flag.
 */
package unnamed;

import android.content.Context;

import java.util.List;
import kotlin.Unit;

/**
 * Composable content lambda invoked with (composer, flags). Shows the item list while the
 * observed state is set and the card is enabled.
 */
public final class CardSwitchContent implements Lambda2 {

    public final boolean enabled;
    public final MutableStateHolder enabledState;
    public final List items;
    public final Lambda1 onSelect;
    public final Object owner;
    public final Context context;

    public CardSwitchContent(
            boolean enabled,
            MutableStateHolder enabledState,
            List items,
            Lambda1 onSelect,
            Object owner,
            Context context) {
        this.enabled = enabled;
        this.enabledState = enabledState;
        this.items = items;
        this.onSelect = onSelect;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public Object invoke(Object p1, Object intFlags) {
        ComposeContext composer = (ComposeContext) p1;
        int flags = (Integer) intFlags;
        // The first argument is true unless the low two bits of flags equal 2; for example, flags
        // 6 gives false. shouldExecute uses it together with bit 0 to decide between composing and
        // skipping the group.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            MutableStateHolder enabledState = this.enabledState;
            boolean combined = (Boolean) enabledState.getValue() && enabled;

            // The dismiss action is created once and cached in the composer's remembered slot,
            // where EMPTY marks a slot with nothing stored yet. Later recompositions reuse the
            // same StateAction instead of allocating a new one.
            Object onDismiss = composer.rememberedValue();
            if (onDismiss == ComposeContext.Companion.EMPTY) {
                onDismiss = new StateAction(enabledState, 0);
                composer.updateRememberedValue(onDismiss);
            }

            // combined is true only while the state value and enabled are both true, so clearing
            // either one hides the surface. The restartable body captures the same enabledState as
            // the dismiss action.
            SurfaceHelper.show(combined, (Lambda0) onDismiss,
                    ComposeUnits.width(BaseModifier.Companion.INSTANCE, 240.0F),
                    0L, null, null,
                    RememberUtilsKt.rememberRestartable(
                            93423160, true,
                            new CardSwitchItems(items, onSelect, enabledState, owner, context),
                            composer),
                    composer, 1573296, 56);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
