/*
 * Builders that append a BackgroundModifierElement to a modifier. They differ in whether the time
 * value, the brush or the item-creator argument is set, and every one passes
 * ItemCallbacks.INSTANCE.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

public final class FlowDurationOps {
    public static final Modifier withDelay(Modifier modifier4, long j, ItemCreator itemCreator) {
        ItemCallbacks.Default itemCallbacks = ItemCallbacks.INSTANCE;
        // The brush stays null here and the trailing argument is 2, unlike the 1 passed by the
        // brush variant.
        return modifier4.then(new BackgroundModifierElement(j, null, itemCreator, itemCallbacks, 2));
    }

    public static Modifier withDefaultDelay(long j, Modifier modifier4) {
        ShapeDefaults.BorderSpec borderSpec = ShapeDefaults.DEFAULT;
        return withDelay(modifier4, j, borderSpec);
    }

    public static Modifier withTimeoutOrNull(Modifier modifier4, Brush brush) {
        ItemCallbacks.Default itemCallbacks = ItemCallbacks.INSTANCE;
        ShapeDefaults.BorderSpec borderSpec = ShapeDefaults.DEFAULT;
        // The time value is fixed at 0, and the default border spec fills the item-creator slot.
        return modifier4.then(new BackgroundModifierElement(0L, brush, borderSpec, itemCallbacks, 1));
    }
}
