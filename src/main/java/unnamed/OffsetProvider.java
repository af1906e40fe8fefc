/*
 * Places a menu relative to its anchor: a supplied offset is added to the anchor's left and top,
 * and each axis is fitted into the window by MenuPositions.fit.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.jvm.functions.Function0;

public final class OffsetProvider implements app {
    public final Function0<LongValue2> sizeSupplier;

    public OffsetProvider(Function0 sizeSupplier) {
        this.sizeSupplier = sizeSupplier;
    }

    @Override
    public final long calculateOffset(final IntRect anchorBounds,
                                      final long windowSize,
                                      final LayoutDirection layoutDirection,
                                      final long menuSize) {
        // Packed longs hold x or width in the high 32 bits and y or height in the low 32 bits:
        // 0x0000000A00000014 gives an offset of 10 across and 20 down.
        long size = this.sizeSupplier.invoke().packed;
        int x = MenuPositions.fit(anchorBounds.left + (int) (size >> 32), (int) (menuSize >> 32),
                (int) (windowSize >> 32),
                layoutDirection == LayoutDirection.Ltr);
        int y = MenuPositions.fit(anchorBounds.top + (int) (size & 0xFFFFFFFFL), (int) (menuSize & 0xFFFFFFFFL), (int) (windowSize & 0xFFFFFFFFL), true);
        // Masking y keeps a negative value from sign-extending over x in the high half.
        return (((x & 0xFFFFFFFFL) << 32) | (y & 0xFFFFFFFFL));
    }
}
