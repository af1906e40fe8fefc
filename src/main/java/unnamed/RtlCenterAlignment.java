/*
 * Places content at offset 0 for left-to-right and at the full size for right-to-left, by scaling
 * half the size by 0 or 2.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.unit.LayoutDirection;

public final class RtlCenterAlignment implements Arrangement.Positioner {
    // 0 for left-to-right, the full size for right-to-left.
    @Override
    public final int arrange(int size, LayoutDirection layoutDirection) {
        return Math.round((1.0f + (layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f)) * (size / 2.0f));
    }
}
