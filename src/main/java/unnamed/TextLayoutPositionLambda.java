/*
 * Places each measured placeable of each text line into the given scope at offsets stored by an
 * earlier positioning step. Vertical lines use absolute placement and all others use relative
 * placement.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TextLayoutPositionLambda implements Function1 {
    public final ArrayList<TextLine> lines;
    
    public TextLayoutPositionLambda(final ArrayList<TextLine> lines) {
        this.lines = lines;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final MeasuredPlaceable.Scope scope = (MeasuredPlaceable.Scope) o;
        final ArrayList<TextLine> lines = this.lines;
        final int size = lines.size();
        int i = 0;
        while (i < size) {
            final TextLine line = lines.get(i);
            final List<MeasuredPlaceable> placeables = line.placeables;
            final boolean vertical = line.vertical;
            // Integer.MIN_VALUE marks a line whose layout size was never set; in that case
            // illegalState is called with the message shown.
            if (line.layoutSize == Integer.MIN_VALUE) {
                Preconditions.illegalState("position() should be called first");
            }
            final int size2 = placeables.size();
            for (int j = 0; j < size2; ++j) {
                final MeasuredPlaceable placeable = placeables.get(j);
                final int[] offsets = line.offsets;
                final int index = j * 2;
                // Offsets are stored as x,y pairs; x goes into the high 32 bits and y into the low
                // 32, masked so a negative y does not sign-extend over x. For example, offsets 10
                // and 20 pack to (10L << 32) | 20 before visualOffset is added.
                final long offset = LongValue2.add((long) offsets[index] << 32 | (offsets[index + 1] & 4294967295L), line.visualOffset);
                if (vertical) {
                    MeasuredPlaceable.Scope.placeAbsolute(scope, placeable, offset);
                }
                else {
                    MeasuredPlaceable.Scope.placeRelative(scope, placeable, offset);
                }
            }
            ++i;
        }
        return Unit.INSTANCE;
    }
}
