/*
 * An AlignmentCalculator that takes its alignment lines, positions and alignment offsets from the
 * node obtained through each coordinator's Y0 call.
 */
package unnamed;

import java.util.Map;

public final class NodeMeasurePolicy extends AlignmentCalculator {
    public NodeMeasurePolicy(AlignmentOwner owner) {
        super(owner);
    }

    @Override
    public final Map<AlignmentLineKey, Integer> getAlignmentLines(androidx.compose.ui.node.o coordinator) {
        LookaheadNode lookahead = coordinator.Y0();
        return lookahead.getMeasureResult().getAlignmentLines();
    }

    @Override
    public final long adjustPosition(androidx.compose.ui.node.o coordinator, long offset) {
        LookaheadNode lookahead = coordinator.Y0();
        long position = lookahead.position;
        // Packs the integer position as a pair of float bits.
        long x = Float.floatToRawIntBits((int) (position >> 32));
        // The low half is masked as unsigned before the OR, and the sign extension of x is shifted
        // away. For example, position (3, -2) becomes the bits of 3.0f high and -2.0f low, which
        // Offset2.add then combines with offset.
        return Offset2.add(Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL | x << 32, offset);
    }

    @Override
    public final int getAlignmentPosition(androidx.compose.ui.node.o coordinator, AlignmentLineKey alignmentLine) {
        androidx.compose.ui.node.f delegate = coordinator.Y0();
        return delegate.x(alignmentLine);
    }
}
