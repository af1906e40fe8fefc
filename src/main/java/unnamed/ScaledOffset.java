/*
 * Popup placement that combines an alignment with a fixed offset. It aligns the popup inside the
 * anchor rectangle, then adds the offset, mirroring its x part in right-to-left layouts.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.LayoutDirection;

public final class ScaledOffset implements PopupPlacement {
    public final Alignment alignment;
    public final long offset;

    public ScaledOffset(Alignment alignment, long j) {
        this.alignment = alignment;
        this.offset = j;
    }

    @Override
    public final long offset(c8j intRect, long j, LayoutDirection layoutDirection, long j2) {
        // Width and height packed into one long: high 32 bits x, low 32 bits y
        long h = (((long) intRect.widthPx()) << 32) | (intRect.heightPx() & 4294967295L);
        long j3 = (long) 0;
        // Result = anchor origin + a − a2 + offset; for example, a centre alignment with anchor
        // width 100 and popup width 40 gives x = origin + 50 − 20 + offset x.
        long a = alignment.position(j3, h, layoutDirection);
        long a2 = alignment.position(j3, j2, layoutDirection);
        int i = (int) (a2 >> 32);
        int i2 = (int) (a2 & 4294967295L);
        long j4 = this.offset;
        int i3 = (int) (j4 >> 32);
        int i4 = (int) (j4 & 4294967295L);
        // In right-to-left layouts the horizontal offset is negated.
        if (layoutDirection != LayoutDirection.Ltr) {
            i3 = -i3;
        }
        return LongValue2.add(LongValue2.add(LongValue2.add(intRect.originPacked(), a), (((long) (-i)) << 32) | (((long) (-i2)) & 4294967295L)), (((long) i3) << 32) | (((long) i4) & 4294967295L));
    }
}
