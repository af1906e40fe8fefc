/*
 * Composable slot that draws a full-width box of fixed height with horizontal padding and the
 * scope's content, or skips the group when shouldExecute says no.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;

public final class ContentSlot implements OwnerScope1 {
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        SlotScope h = (SlotScope) p1;
        ComposerContext composable = (ComposerContext) p2;
        int i = (Integer) p3;
        // Without change bits for the scope, records 4 if the composer sees it changed and 2 if
        // not.
        if ((i & 6) == 0) {
            i |= composable.changed(h) ? 4 : 2;
        }
        if (composable.shouldExecute((i & 0x13) != 18, i & 1)) {
            BoxKt.Box(BackgroundModifiers.motion(ComposeUnits.height(SizeKt.fillMaxWidth(PaddingHelpers.paddingHorizontalVertical(Modifier.Companion, 0.0f, LayoutConstants.minimum, 1), 1.0f), LayoutConstants.border), h.content, ShapeConstants.defaultBorder), composable, 0);
        } else {
            composable.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
