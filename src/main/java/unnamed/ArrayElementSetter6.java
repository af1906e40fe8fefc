/*
 * Routes an index and value pair into one of two XMLBeans array setters, chosen by kind. Kind 0
 * sets an of-pie chart element on a plot area. Any other kind sets a move-from range end on a run
 * track change.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTOfPieChart;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTMarkupRange;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class ArrayElementSetter6 implements BiConsumer {
  public final int kind;
  public final XmlComplexContentImpl target;

  public ArrayElementSetter6(XmlComplexContentImpl impl, int kind) {
    this.kind = kind;
    this.target = impl;
  }

  @Override
  public final void accept(Object index, Object value) {
    int kind = this.kind;
    XmlComplexContentImpl target = this.target;
    switch (kind) {
        case 0:
            ((CTPlotAreaImpl) target).setOfPieChartArray(((Integer) index).intValue(), (CTOfPieChart) value);
            return;
      // Every nonzero kind reaches this branch, so target must be a CTRunTrackChangeImpl and value
      // a CTMarkupRange, or the casts throw ClassCastException. In both branches index must be a
      // non-null Integer.
      default:
            ((CTRunTrackChangeImpl) target).setMoveFromRangeEndArray(((Integer) index).intValue(), (CTMarkupRange) value);
            return;
    }
  }
}
