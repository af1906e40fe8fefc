/*
 * Draw callback for one cell that uses its indexes to decide which of two lines to draw. Each line
 * goes to DrawScope.P with startTime, a packed start and end offset, the value of x0(0.5F) and the
 * fixed arguments 0 and 496. segmentIndex is checked against the row count of stops, and stopIndex
 * against the last index of colors.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;

// Draws a line along the bottom edge and one along the right edge, each skipped for the last index.
public final class SegmentDrawer implements Function1 {

    public final int segmentIndex;
    public final MarkdownBlock.Table stops;

    public final long startTime;
    public final int stopIndex;
    public final List colors;

    public SegmentDrawer(int i, MarkdownBlock.Table table, long j, int i2, List list) {
        this.segmentIndex = i;
        this.stops = table;
        this.startTime = j;
        this.stopIndex = i2;
        this.colors = list;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        float f = drawScope.x0(0.5F);
        // With 3 rows, segmentIndex 0 and 1 pass this test and 2 does not.
        if (this.segmentIndex < this.stops.rows.size() - 1) {
            float intBitsToFloat = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L));
            // Offsets are packed into a long with x in the high 32 bits and y in the low 32 bits;
            // this one is x = 0 with y taken from the low half of e().
            long start = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(intBitsToFloat) & 4294967295L);
            float intBitsToFloat2 = Float.intBitsToFloat((int) (drawScope.e() >> 32));
            float intBitsToFloat3 = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L));
            DrawScope.P(drawScope, this.startTime, start, (Float.floatToRawIntBits(intBitsToFloat3) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat2) << 32), f, 0, 496);
        }
        // An empty colors list has last index -1, so this line is then never drawn.
        if (this.stopIndex < CollectionsKt.getLastIndex(this.colors)) {
            float intBitsToFloat5 = Float.intBitsToFloat((int) (drawScope.e() >> 32));
            long start = (Float.floatToRawIntBits(0.0f) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat5) << 32);
            float intBitsToFloat7 = Float.intBitsToFloat((int) (drawScope.e() >> 32));
            float intBitsToFloat6 = Float.intBitsToFloat((int) (drawScope.e() & 4294967295L));
            DrawScope.P(drawScope, this.startTime, start, ((long) Float.floatToRawIntBits(intBitsToFloat7) << 32) | (Float.floatToRawIntBits(intBitsToFloat6) & 4294967295L), f, 0, 496);
        }
        return Unit.INSTANCE;
    }
}
