/*
 * Placement callback for the held layout. In left-to-right direction it places the layout at its
 * apparent offset. Otherwise, when the parent width is known, it first shifts that offset so the
 * layout's right edge meets the parent's right edge.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RtlOffsetCallback implements Function1 {
    public final TextLayoutHolder $layoutHost;

    public RtlOffsetCallback(TextLayoutHolder layoutHost) {
        $layoutHost = layoutHost;
    }

    @Override
    public final Object invoke(Object object) {
        final TextLayoutHolder.PlacementScope scope = (TextLayoutHolder.PlacementScope)object;
        final LayoutDirection direction = scope.getLayoutDirection();
        final TextLayoutHolder $layoutHost = this.$layoutHost;
        // A parent width of 0 takes the plain path even in right-to-left direction.
        if (direction != LayoutDirection.Ltr && scope.getParentWidth() != 0) {
            // Right-to-left: mirror the x position inside the parent width.
            long packed = (long) (scope.getParentWidth() - $layoutHost.width) << 32;
            TextLayoutHolder.PlacementScope.beginPlacement(scope, $layoutHost);
            // For example, a parent width of 300 and a layout width of 100 give 200 in the upper
            // 32 bits of packed, which PackedInt.plus combines with apparentOffset.
            $layoutHost.placeAt(PackedInt.plus(packed, $layoutHost.apparentOffset), 0.0F, null);
        } else {
            // beginPlacement is called before placeAt on both paths.
            TextLayoutHolder.PlacementScope.beginPlacement(scope, $layoutHost);
            $layoutHost.placeAt(PackedInt.plus(0L, $layoutHost.apparentOffset), 0.0F, null);
        }
        return Unit.INSTANCE;
    }
}
