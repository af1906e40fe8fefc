/*
 * Adapts one of two XML bean removals to a Consumer of an Integer index. Kind 0 removes a 3D area
 * chart from a plot area, and any other kind removes a Bdo element from a tracked-change run.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPlotAreaImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRunTrackChangeImpl;

public final class XmlRemover implements Consumer {
   public final int kind;
   public final XmlComplexContentImpl target;

   public XmlRemover(XmlComplexContentImpl target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object index) {
      int kind = this.kind;
      XmlComplexContentImpl target = this.target;
      switch (kind) {
         case 0:
            ((CTPlotAreaImpl)target).removeArea3DChart((Integer)index);
            // The return keeps case 0 from falling through into the removeBdo call.
            return;
         default:
            ((CTRunTrackChangeImpl)target).removeBdo((Integer)index);
      }
   }
}
