/*
 * Chains drawing elements onto an existing Modifier. border fills omitted arguments from a bit
 * mask and skips the element entirely when nothing would be drawn.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;

public final class BorderModifierKt {

    public static final Modifier drawBackground(Modifier modifier4, ItemCreator itemCreator, Brush brush) {
        return modifier4.then(new DrawBackgroundModifier(itemCreator, brush));
    }

    /**
     * In i, bit 4 defaults z, bit 8 defaults j and bit 16 defaults j2. For example, the mask 28
     * (4+8+16) makes z equal to width > 0 and sets both colours to Color.Unspecified.
     */
    public static Modifier border(Modifier modifier4, float f, ItemCreator itemCreator, boolean z, long j, long j2, int i) {
        long j3;
        if ((i & 4) != 0) {
            z = Dp.compareValues(f, 0.0f) > 0;
        }
        if ((i & 8) != 0) {
            j3 = Color.Unspecified;
        } else {
            j3 = j;
        }
        if ((i & 16) != 0) {
            j2 = Color.Unspecified;
        }
        // With the defaulted z, a width of 0 or less makes z false, so modifier4 is returned as is
        // and no BorderModifier is added.
        return (Dp.compareValues(f, 0.0f) <= 0 && !z) ? modifier4 : modifier4.then(new BorderModifier(f, itemCreator, z, j3, j2));
    }
}
