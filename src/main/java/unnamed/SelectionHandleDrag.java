/*
 * Semantics block that records on the item event a selection entry for the start or end handle,
 * with the provider's current position and the left or right side.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionHandleDrag implements Function1 {
    public final SelectionPositionProvider positionProvider;
    public final boolean isStart;
    public final boolean isLeft;

    public SelectionHandleDrag(SelectionPositionProvider selectionPositionProvider, boolean z, boolean z2) {
        this.positionProvider = selectionPositionProvider;
        this.isStart = z;
        this.isLeft = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemEvent itemEvent = (ItemEvent) obj;
        // The position is read once and used both as the entry's position and for the last flag,
        // whose mask clears bits 31 and 63 so the sign of each 32-bit half is ignored.
        long position = positionProvider.getPosition();
        // the last flag is true unless the position holds the bit pattern of an unspecified offset
        itemEvent.set(SelectionProperties.Selection, new SelectionEvent(this.isStart ? SelectionAnchor.SelectionStart : SelectionAnchor.SelectionEnd, position, this.isLeft ? ResolvedSide.Left : ResolvedSide.Right,
                (0x7fffffff7fffffffL & position) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
