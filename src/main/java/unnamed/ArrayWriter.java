/*
 * Wraps an indexed array setter from one of two XML bean types as a BiConsumer that takes a
 * position and an element.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTScatterSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTScatterChartImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRunTrackChange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTBdoContentRunImpl;

/**
 * The first argument is unboxed as the array position. The second is cast to the element type that
 * the chosen setter expects.
 */
public final class ArrayWriter implements BiConsumer {
    public final int index;
    public final XmlComplexContentImpl target;

    public ArrayWriter(XmlComplexContentImpl xmlComplexContentImpl, int i) {
        this.index = i;
        this.target = xmlComplexContentImpl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Index 0 writes a run track change into the MoveTo array of a bidi content run. Every
        // other index, such as 1 or -1, writes a scatter series into a scatter chart.
        switch (this.index) {
            case 0:
                ((CTBdoContentRunImpl) this.target).setMoveToArray(((Integer) obj).intValue(), (CTRunTrackChange) obj2);
                break;
            default:
                ((CTScatterChartImpl) this.target).setSerArray(((Integer) obj).intValue(), (CTScatterSer) obj2);
                break;
        }
    }
}
